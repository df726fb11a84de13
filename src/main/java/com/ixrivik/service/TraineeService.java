/*
 * Handles trainee lookup and passwords, which are stored only as BCrypt hashes. Login turns a
 * Mattermost ID and password into the trainee ID. updatePassword checks the current password
 * before saving a new hash. resetPassword saves the hash of a random 12-character password and
 * returns the plain text. Missing trainees give 404 and wrong passwords give 401, both through
 * ResponseStatusException.
 */
package com.ixrivik.service;

import com.ixrivik.model.aoe.Trainee;
import com.ixrivik.repository.aoe.TraineeRepository;

import java.security.SecureRandom;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

/**
 * トレーニーとそのパスワードを扱うサービスです。
 */
@Service
public class TraineeService {

  // 再発行するパスワードに使う文字 (見間違えやすい0, O, 1, l, Iは除く)
  private static final String PASSWORD_CHARACTERS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";

  /**
   * The alphabet has 57 characters, so 12 picks give 57^12 combinations, about 70 bits.
   */
  private static final int PASSWORD_LENGTH = 12;

  private final SecureRandom random = new SecureRandom();

  // パスワードはBCryptのハッシュで保存して照合する
  private final PasswordEncoder passwordEncoder = new BCryptPasswordEncoder();

  @Autowired
  private TraineeRepository traineeRepository;

  public Trainee findById(final String id) {
    return this.traineeRepository.findById(id).orElseThrow(() -> new ResponseStatusException(HttpStatus.NOT_FOUND));
  }

  /**
   * MattermostユーザーIDとパスワードが一致するトレーニーのIDを返します。一致しなければ401です。
   */
  public String getIdByMattermostIdAndPassword(final String mattermostId, final String password) {
    // An unknown Mattermost ID and a wrong password both leave the Optional empty, so both give
    // the same 401.
    return this.traineeRepository.findByMattermostId(mattermostId)
        .filter(trainee -> this.passwordEncoder.matches(password, trainee.getPassword()))
        .orElseThrow(() -> new ResponseStatusException(HttpStatus.UNAUTHORIZED))
        .getId();
  }

  /**
   * 現在のパスワードが一致すれば新しいパスワードを保存します。一致しなければ401です。
   */
  public void updatePassword(final String id, final String currentPassword, final String newPassword) {
    final var trainee = this.findById(id);
    // matches hashes the candidate with the salt stored inside the BCrypt hash and compares the
    // results.
    if (!this.passwordEncoder.matches(currentPassword, trainee.getPassword())) {
      throw new ResponseStatusException(HttpStatus.UNAUTHORIZED);
    }
    // encode draws a new salt, so the same password gives a different hash each time.
    trainee.setPassword(this.passwordEncoder.encode(newPassword));
    this.traineeRepository.save(trainee);
  }

  /**
   * ランダムな新しいパスワードを保存して返します。トレーニーがいなければ404です。
   */
  public String resetPassword(final String mattermostId) {
    final var trainee = this.traineeRepository.findByMattermostId(mattermostId).orElseThrow(() -> new ResponseStatusException(HttpStatus.NOT_FOUND));
    // Draws 12 indices in the range 0 to 56 and joins the matching characters, so the result never
    // contains 0, O, 1, l or I.
    final var password = this.random.ints(PASSWORD_LENGTH, 0, PASSWORD_CHARACTERS.length())
        .mapToObj(index -> String.valueOf(PASSWORD_CHARACTERS.charAt(index)))
        .collect(Collectors.joining());
    trainee.setPassword(this.passwordEncoder.encode(password));
    this.traineeRepository.save(trainee);
    // The saved value is the hash, and the plain text goes back to the caller.
    return password;
  }

}
