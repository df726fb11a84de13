-- aoe: 研修データのスキーマ (MariaDB、テストではH2のMySQLモードで読み込む)

CREATE TABLE IF NOT EXISTS achievement_types (
  id INT PRIMARY KEY,
  name VARCHAR(255) NOT NULL
);

CREATE TABLE IF NOT EXISTS achievements (
  id INT PRIMARY KEY,
  achievement_type_id INT NOT NULL,
  name VARCHAR(255) NOT NULL
);

CREATE TABLE IF NOT EXISTS grades (
  id INT PRIMARY KEY,
  name VARCHAR(255) NOT NULL
);

CREATE TABLE IF NOT EXISTS guilds (
  id INT PRIMARY KEY,
  name VARCHAR(255) NOT NULL,
  point INT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS teas (
  id INT PRIMARY KEY,
  name VARCHAR(255) NOT NULL
);

CREATE TABLE IF NOT EXISTS trainee_classes (
  id INT PRIMARY KEY,
  name VARCHAR(255) NOT NULL
);

CREATE TABLE IF NOT EXISTS training_phases (
  id INT PRIMARY KEY,
  training_id INT NOT NULL,
  phase INT NOT NULL,
  name VARCHAR(255) NOT NULL
);

CREATE TABLE IF NOT EXISTS trainees (
  id VARCHAR(36) PRIMARY KEY,
  employee_id INT NOT NULL,
  password VARCHAR(255) NOT NULL,
  training_id INT,
  phase INT,
  guild_id INT,
  trainee_class_id INT,
  grade_id INT,
  mattermost_id VARCHAR(64) NOT NULL UNIQUE,
  `rank` INT,
  ap INT NOT NULL DEFAULT 0,
  tp INT NOT NULL DEFAULT 0,
  alias VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS tea_scores (
  id VARCHAR(36) PRIMARY KEY,
  tea_id INT NOT NULL,
  trainee_id VARCHAR(36) NOT NULL,
  score INT NOT NULL,
  performed_at DATETIME NOT NULL
);

CREATE TABLE IF NOT EXISTS unlocked_achievements (
  id INT PRIMARY KEY,
  trainee_id VARCHAR(36) NOT NULL,
  achievement_id INT NOT NULL
);
