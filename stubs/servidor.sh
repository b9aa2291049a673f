#!/bin/bash
# Stand-in for the app's data server, on this machine: MariaDB holds copa.sql's tables and PHP's
# built-in web server answers dados.php on 127.0.0.1. Needs Debian's mariadb-server, php-cli and
# php-mysql.
#   servidor.sh start | stop    brings it up (with copa.sql's data) or down
#   servidor.sh run COMMAND...  runs the command between a start and a stop, with its exit status
#   servidor.sh reset           loads copa.sql's data again
#   servidor.sh sql "STATEMENT" runs one SQL statement on its database
set -e
self=$(readlink -f "$0")
cd "$(dirname "$self")"
dir=${SERVIDOR_DIR:-/tmp/guiacopa-servidor}
porta=${SERVIDOR_PORTA:-8089}
sock=$dir/mysql.sock
mariadb="mariadb --socket=$sock -uroot"
case "$1" in
start)
  mkdir -p "$dir"
  [ -d "$dir/dados" ] || mariadb-install-db --no-defaults --datadir="$dir/dados" --user=root \
    --auth-root-authentication-method=normal >"$dir/install.log"
  mariadbd --no-defaults --datadir="$dir/dados" --socket="$sock" --skip-networking --user=root \
    --pid-file="$dir/mysql.pid" --log-error="$dir/mysql.log" >>"$dir/mysql.log" 2>&1 &
  for i in $(seq 60); do mariadb-admin --socket="$sock" -uroot ping >/dev/null 2>&1 && break; sleep 0.5; done
  $mariadb -e "CREATE DATABASE IF NOT EXISTS copa CHARACTER SET utf8mb4"
  $mariadb copa <copa.sql
  SERVIDOR_SOCKET=$sock php -S 127.0.0.1:$porta dados.php >"$dir/php.log" 2>&1 &
  echo $! >"$dir/php.pid"
  for i in $(seq 40); do (exec 3<>/dev/tcp/127.0.0.1/$porta) 2>/dev/null && exit 0; sleep 0.25; done
  echo "servidor.sh: dados.php did not answer on 127.0.0.1:$porta" >&2; exit 1 ;;
stop)
  [ -f "$dir/php.pid" ] && kill "$(cat "$dir/php.pid")" 2>/dev/null || true; rm -f "$dir/php.pid"
  mariadb-admin --socket="$sock" -uroot shutdown 2>/dev/null || true ;;
run)
  shift; "$self" start
  status=0; (cd "$OLDPWD" && "$@") || status=$?
  "$self" stop; exit $status ;;
reset) $mariadb copa <copa.sql ;;
sql) $mariadb copa -e "$2" ;;
*) echo "usage: servidor.sh start|stop|run COMMAND...|reset|sql STATEMENT" >&2; exit 2 ;;
esac
