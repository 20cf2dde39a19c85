#!/bin/bash
# 启动/停止本机 FTP 服务（Debian 的 python3-pyftpdlib，仅监听 127.0.0.1:21）
# 根目录为前置机替身的数据目录 stubs/data，ResResponse.getFileUrl() 的 ftp://<ftpip>/download/<name> 即 stubs/data/download/<name>
# 用户名、密码与 exchange/src/main/resources/adapter.xml 的 ftpuser/ftppassword 一致
# 用法: scripts/ftp-server.sh start|stop
set -e
cd "$(dirname "$0")/.."
PY=/usr/bin/python3
PORT=21
FTP_USER=exchange
FTP_PASSWORD=exchange
ROOT="$PWD/stubs/data"
RUN_DIR="$PWD/target/ftp"
PID_FILE="$RUN_DIR/ftp.pid"
LOG_FILE="$RUN_DIR/ftp.log"

case "$1" in
start)
	mkdir -p "$RUN_DIR"
	if ! "$PY" -c 'import pyftpdlib' 2>/dev/null; then
		apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq python3-pyftpdlib >/dev/null
	fi
	if [ -f "$PID_FILE" ] && kill -0 "$(cat "$PID_FILE")" 2>/dev/null; then
		echo "ftp server already running (pid $(cat "$PID_FILE"))"; exit 0
	fi
	nohup "$PY" -m pyftpdlib -i 127.0.0.1 -p $PORT -d "$ROOT" -u "$FTP_USER" -P "$FTP_PASSWORD" >"$LOG_FILE" 2>&1 &
	echo $! >"$PID_FILE"
	i=0
	until (exec 3<>/dev/tcp/127.0.0.1/$PORT) 2>/dev/null; do
		i=$((i + 1))
		if [ $i -gt 30 ] || ! kill -0 "$(cat "$PID_FILE")" 2>/dev/null; then
			echo "ftp server did not start, see $LOG_FILE"; exit 1
		fi
		sleep 1
	done
	echo "ftp server started on 127.0.0.1:$PORT, root $ROOT (pid $(cat "$PID_FILE"), log $LOG_FILE)"
	;;
stop)
	if [ -f "$PID_FILE" ]; then
		kill "$(cat "$PID_FILE")" 2>/dev/null || true
		rm -f "$PID_FILE"
		echo "ftp server stopped"
	fi
	;;
*)
	echo "usage: $0 start|stop"; exit 2
	;;
esac
