#!/bin/bash
# 构建全部模块并运行全部测试：先启动测试所需的本机OpenMQ代理和FTP服务器，结束后停止
# 用法: scripts/test.sh
set -e
cd "$(dirname "$0")/.."
trap 'bash scripts/ftp-server.sh stop; bash scripts/mq-broker.sh stop' EXIT
bash scripts/mq-broker.sh start
bash scripts/ftp-server.sh start
mvn -B install
