#!/usr/bin/env bash
# Installs MariaDB where it is missing, starts it and prepares the service's database and user.
set -e
if ! command -v mariadbd >/dev/null; then
  apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi
service mariadb start
mariadb -e "CREATE DATABASE IF NOT EXISTS bss_user;
CREATE USER IF NOT EXISTS 'bss'@'localhost' IDENTIFIED BY 'bss';
GRANT ALL ON bss_user.* TO 'bss'@'localhost';"
