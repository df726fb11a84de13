/*
 * Handles a trainee's own account: login, password reset and change, profile, tea scores and
 * unlocked achievements. Handlers marked @Authorize resolve the trainee id from the bearer token
 * via getTraineeId, load data through services keyed by that id, and wrap the result with
 * JwtUtil.generateTokenResponse. Login and password reset carry no @Authorize and take the
 * trainee's identity from the request body instead. Reset is the only handler that sends a message
 * through the chat service and returns no token response.
 */
package com.ixrivik.controller;

import com.fasterxml.jackson.annotation.JsonView;
import com.ixrivik.annotation.Authorize;
import com.ixrivik.component.JwtUtil;
import com.ixrivik.model.aoe.TeaScore;
import com.ixrivik.model.aoe.Trainee;
import com.ixrivik.model.request.body.UpdatePassword;
import com.ixrivik.service.EmployeeService;
import com.ixrivik.service.MattermostRestApiService;
import com.ixrivik.service.TeaScoreService;
import com.ixrivik.service.TraineeService;
import com.ixrivik.service.UnlockedAchievementService;
import com.ixrivik.view.Views;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.scheduling.annotation.Async;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 研修生に関するJSONを返すコントローラークラスです。
 */
@CrossOrigin(origins = "*", methods = RequestMethod.GET)
@RestController
@RequestMapping("/api/trainee")
public class TraineeController {

  @Autowired
  private EmployeeService employeeService;

  @Autowired
  private JwtUtil jwtUtil;

  @Autowired
  private MattermostRestApiService mattermostRestApiService;

  @Autowired
  private TeaScoreService teaScoreService;

  @Autowired
  private TraineeService traineeService;

  @Autowired
  private UnlockedAchievementService unlockedAchievementService;

  @Async
  @Authorize
  @GetMapping("/")
  @JsonView(Views.Public.class)
  public CompletableFuture<ResponseEntity<Trainee>> findByAuthorization(@RequestHeader(value = "Authorization", required = true) final String authorization) {
    // The trainee id comes from the token, not from request parameters, so the record returned is
    // the one named in the token.
    final var traineeId = this.getTraineeId(authorization);
    final var trainee = this.traineeService.findById(traineeId);
    final var employeeId = trainee.getEmployeeId();
    final var employee = this.employeeService.findById(employeeId);
    // Names are held on the employee record, not the trainee; they are copied onto the loaded
    // trainee before it is serialized, and the Views.Public view limits which Trainee properties
    // reach the JSON.
    trainee.setLastName(employee.getLastName());
    trainee.setFirstName(employee.getFirstName());
    return this.jwtUtil.generateTokenResponse(traineeId, trainee);
  }

  @Async
  @PostMapping("/login")
  public CompletableFuture<ResponseEntity<Void>> generateToken(@RequestBody Trainee request) {
    final String mattermostId = request.getMattermostId();
    final String password = request.getPassword();
    final var traineeId = this.traineeService.getIdByMattermostIdAndPassword(mattermostId, password);
    return this.jwtUtil.generateTokenResponse(traineeId, null);
  }

  @Async
  @PostMapping("/reset-password")
  public CompletableFuture<ResponseEntity<Void>> resetPassword(@RequestBody Trainee request) {
    final var mattermostId = request.getMattermostId();
    // The service returns the new password, which is then sent to the user named by mattermostId
    // over the chat service.
    final var password = this.traineeService.resetPassword(mattermostId);
    this.mattermostRestApiService.posts(mattermostId, "[ギルドカード](https://training.company.example/unity-webgl/aoe-webgl/)のパスワードを変更しました。\n`" + password + "`");
    // Completes with no ResponseEntity, so unlike the other handlers no token response is
    // produced.
    return CompletableFuture.completedFuture(null);
  }

  @Async
  @Authorize
  @PostMapping("/update-password")
  public CompletableFuture<ResponseEntity<Void>> updatePassword(@RequestHeader(value = "Authorization", required = true) final String authorization,
                                                @RequestBody UpdatePassword request) {
    final var traineeId = this.getTraineeId(authorization);
    final String currentPassword = request.getCurrentPassword();
    final String newPassword = request.getNewPassword();
    // Both passwords go to the service together with the token's trainee id; any check of
    // currentPassword is left to the service.
    this.traineeService.updatePassword(traineeId, currentPassword, newPassword);
    return this.jwtUtil.generateTokenResponse(traineeId, null);
  }

  @Async
  @Authorize
  @GetMapping("/tea-scores")
  public CompletableFuture<ResponseEntity<List<TeaScore>>> getTeaScoresByAuthorization(@RequestHeader(value = "Authorization", required = true) final String authorization) {
    final var traineeId = this.getTraineeId(authorization);
    final var teaScores = this.teaScoreService.findByTraineeId(traineeId);
    return this.jwtUtil.generateTokenResponse(traineeId, teaScores);
  }

  @Async
  @Authorize
  @GetMapping("/unlocked-achievements")
  public CompletableFuture<ResponseEntity<List<Integer>>> getUnlockedAchievementsByAuthorization(@RequestHeader(value = "Authorization", required = true) final String authorization) {
    final var traineeId = this.getTraineeId(authorization);
    final var unlockedAchievements = this.unlockedAchievementService.findByTraineeId(traineeId);
    // Only achievement ids are returned, in the order the service gives the records; duplicates
    // are kept.
    final List<Integer> unlockedAchievementIds = unlockedAchievements.stream().map(unlockedAchievement -> unlockedAchievement.getAchievementId()).collect(Collectors.toList());
    return this.jwtUtil.generateTokenResponse(traineeId, unlockedAchievementIds);
  }

  /**
   * Shared token extraction: it strips every occurrence of the Bearer prefix and the surrounding
   * spaces, then asks JwtUtil for the trainee id, so a header of "Bearer  xyz" yields the token
   * xyz.
   */
  private String getTraineeId(final String authorization) {
    final var token = authorization.replace("Bearer ", "").trim();
    return this.jwtUtil.extractTraineeId(token);
  }

}
