#!/bin/bash
# (Re)creates the application's databases on the local MariaDB from the SQL files beside this
# script: db/main/*.sql into `iagent`, db/logging/*.sql into `iagent_logging`, and the ICM, UCCX
# and third-party stand-in databases from stubs/db/<name>/*.sql.
set -e
cd "$(dirname "$0")/.."
MYSQL="${MYSQL:-mysql} -h ${DB_HOST:-127.0.0.1} -P ${DB_PORT:-3306} -u ${DB_USER:-root}"
load() {
    local db=$1 dir=$2
    $MYSQL -e "DROP DATABASE IF EXISTS \`$db\`; CREATE DATABASE \`$db\` CHARACTER SET utf8mb4"
    for f in $(ls $dir/*.sql 2>/dev/null | sort); do
        $MYSQL "$db" < "$f"
    done
}
load iagent db/main
load iagent_logging db/logging
for d in stubs/db/*/; do
    [ -d "$d" ] && load "$(basename "$d")" "$d"
done
echo "databases recreated"
