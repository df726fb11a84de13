INSERT IGNORE INTO employees VALUES (101, '山田', '太郎');
