-- lucent: 社員名のスキーマ (MariaDB、テストではH2のMySQLモードで読み込む)

CREATE TABLE IF NOT EXISTS employees (
  id INT PRIMARY KEY,
  last_name VARCHAR(255) NOT NULL,
  first_name VARCHAR(255) NOT NULL
);
