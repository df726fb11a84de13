INSERT IGNORE INTO achievement_types VALUES (1, '学習');
INSERT IGNORE INTO achievements VALUES (1, 1, '初ログイン'), (2, 1, '皆勤');
INSERT IGNORE INTO grades VALUES (1, 'ブロンズ');
INSERT IGNORE INTO guilds VALUES (1, '赤', 120);
INSERT IGNORE INTO teas VALUES (1, 'Java基礎');
INSERT IGNORE INTO trainee_classes VALUES (1, 'A');
INSERT IGNORE INTO training_phases VALUES (1, 1, 1, '1期');
-- パスワードはBCryptのハッシュ (pass-1, pass-2, pass-3)
-- reader: 読み取り, updater: パスワード変更, forgetter: パスワード再発行
INSERT IGNORE INTO trainees VALUES
  ('t1', 101, '$2a$10$Q/ibGkuqgPssbz626yKGMuCR7XEYpefzQ3huYoHbWSJe1eDg8TKf6', 1, 1, 1, 1, 1, 'reader', 3, 10, 20, 'リーダー'),
  ('t2', 101, '$2a$10$imYPmtAL2qh2WLneXArOjO3QITlClKjds3PYWzk/Dz9Lk2xB8zW4i', 1, 1, 1, 1, 1, 'updater', 2, 0, 0, NULL),
  ('t3', 101, '$2a$10$sicjyuKcAeFnlBi.f5nKK.dZVYf9Rt5OlFPiiwwITcsYg6j.52L8C', 1, 1, 1, 1, 1, 'forgetter', 1, 0, 0, NULL);
INSERT IGNORE INTO tea_scores VALUES ('s1', 1, 't1', 80, '2026-10-05 10:00:00'), ('s2', 1, 't2', 50, '2026-10-05 10:00:00');
INSERT IGNORE INTO unlocked_achievements VALUES (1, 't1', 2), (2, 't2', 1);
