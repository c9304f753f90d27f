#!/usr/bin/env bash
# Installs PostGIS if it is missing, starts PostgreSQL and creates the role, the database and the
# streets table with its sample data (etc/streets_axis.sql). Run as root; running it again does no
# harm.
set -e
export PGOPTIONS="-c client_min_messages=warning"
cd "$(dirname "$0")"
if [ ! -e /usr/share/postgresql/15/extension/postgis.control ]; then
	apt-get update -qq
	DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql-15-postgis-3
fi
pg_ctlcluster 15 main status >/dev/null || pg_ctlcluster 15 main start
runuser -u postgres -- psql -q -v ON_ERROR_STOP=1 -c "DO \$\$ BEGIN
	IF NOT EXISTS (SELECT FROM pg_roles WHERE rolname = 'streets') THEN
		CREATE ROLE streets LOGIN PASSWORD 'streets';
	END IF;
END \$\$;"
runuser -u postgres -- psql -tAc "SELECT 1 FROM pg_database WHERE datname = 'streets'" | grep -q 1 \
	|| runuser -u postgres -- createdb -O streets streets
runuser -u postgres -- psql -q -v ON_ERROR_STOP=1 -d streets < streets_axis.sql
