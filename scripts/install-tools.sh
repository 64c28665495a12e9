#!/usr/bin/env bash
# Installs the Debian tools that the Maven build (aapt, framework-res, unzip) and the backend stand-ins
# (PostgreSQL + PostGIS, RabbitMQ) need, when missing. Run as root.
set -euo pipefail
if command -v aapt >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ] && command -v unzip >/dev/null \
  && [ -d /usr/share/postgresql/15/contrib/postgis-3.3 ] && command -v rabbitmq-server >/dev/null; then
  exit 0
fi
apt-get update
DEBIAN_FRONTEND=noninteractive apt-get install -y --no-install-recommends aapt android-framework-res unzip \
  postgresql-15-postgis-3 rabbitmq-server
