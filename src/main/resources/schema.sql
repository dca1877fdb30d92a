-- Database, user and tables of the library. Run as root: mariadb < schema.sql
-- Running it again keeps the rows already stored.
SET NAMES utf8mb4;

CREATE DATABASE IF NOT EXISTS ticket CHARACTER SET utf8mb4;

-- 'localhost' is the socket, and TCP from 127.0.0.1 where host names are resolved; with
-- skip-name-resolve, TCP from 127.0.0.1 needs its own entry.
CREATE USER IF NOT EXISTS 'ticket'@'localhost' IDENTIFIED BY 'ticket';
CREATE USER IF NOT EXISTS 'ticket'@'127.0.0.1' IDENTIFIED BY 'ticket';
GRANT ALL PRIVILEGES ON ticket.* TO 'ticket'@'localhost';
GRANT ALL PRIVILEGES ON ticket.* TO 'ticket'@'127.0.0.1';

USE ticket;

CREATE TABLE IF NOT EXISTS evento (
    id INT PRIMARY KEY,
    nomeEvento VARCHAR(255),
    descrizione TEXT,
    luogo VARCHAR(255),
    genere VARCHAR(100),
    ticketDisponibili INT,
    ticketMax INT,
    data DATETIME,
    nSectors INT,
    image VARCHAR(255),
    incasso FLOAT,
    `show` VARCHAR(5)
);

CREATE TABLE IF NOT EXISTS settore (
    id INT PRIMARY KEY,
    nome VARCHAR(100),
    prezzoTicket DOUBLE,
    ticketDisponibili INT,
    NmaxTicket INT,
    IdEvento INT
);

CREATE TABLE IF NOT EXISTS utente (
    id INT AUTO_INCREMENT PRIMARY KEY,
    nome VARCHAR(100),
    cognome VARCHAR(100),
    email VARCHAR(255),
    password VARCHAR(255),
    priorità INT DEFAULT 0,
    LAST_TICKET DATE,
    TICKET_ACQUISTATI INT DEFAULT 0,
    SPESA_TOT DOUBLE DEFAULT 0
);
