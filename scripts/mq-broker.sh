#!/bin/bash
# 启动/停止本机 OpenMQ broker（mq-distribution 6.5.0，仅监听 127.0.0.1:7676）
# -bgnd: imqbrokerd 脚本收到 TERM 时结束其 java 子进程
# 用法: scripts/mq-broker.sh start|stop
set -e
cd "$(dirname "$0")/.."
MQ_HOME="${MQ_HOME:-$PWD/target/mq}"
PORT=7676
PID_FILE="$MQ_HOME/broker.pid"
LOG_FILE="$MQ_HOME/broker.log"

case "$1" in
start)
	mkdir -p "$MQ_HOME"
	if [ ! -x "$MQ_HOME/mq/bin/imqbrokerd" ]; then
		mvn -B -q -N dependency:copy -Dartifact=org.glassfish.mq:mq-distribution:6.5.0:zip -DoutputDirectory="$MQ_HOME"
		if command -v unzip >/dev/null 2>&1; then
			unzip -q -o "$MQ_HOME/mq-distribution-6.5.0.zip" -d "$MQ_HOME"
		else
			python3 -m zipfile -e "$MQ_HOME/mq-distribution-6.5.0.zip" "$MQ_HOME"
		fi
		chmod +x "$MQ_HOME"/mq/bin/*
	fi
	if [ -f "$PID_FILE" ] && kill -0 "$(cat "$PID_FILE")" 2>/dev/null; then
		echo "broker already running (pid $(cat "$PID_FILE"))"; exit 0
	fi
	nohup "$MQ_HOME/mq/bin/imqbrokerd" -bgnd -tty -port $PORT -varhome "$MQ_HOME/var" \
		-Dimq.hostname=127.0.0.1 -Dimq.portmapper.hostname=127.0.0.1 >"$LOG_FILE" 2>&1 &
	echo $! >"$PID_FILE"
	i=0
	until (exec 3<>/dev/tcp/127.0.0.1/$PORT) 2>/dev/null; do
		i=$((i + 1))
		if [ $i -gt 120 ] || ! kill -0 "$(cat "$PID_FILE")" 2>/dev/null; then
			echo "broker did not start, see $LOG_FILE"; exit 1
		fi
		sleep 1
	done
	echo "broker started on 127.0.0.1:$PORT (pid $(cat "$PID_FILE"), log $LOG_FILE)"
	;;
stop)
	if [ -f "$PID_FILE" ]; then
		kill "$(cat "$PID_FILE")" 2>/dev/null || true
		rm -f "$PID_FILE"
		echo "broker stopped"
	fi
	;;
*)
	echo "usage: $0 start|stop"; exit 2
	;;
esac
