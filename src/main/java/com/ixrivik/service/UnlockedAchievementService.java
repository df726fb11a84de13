/*
 * Returns the achievements a trainee has unlocked through the repository's derived query. An
 * unknown trainee ID gives an empty list, not an error.
 */
package com.ixrivik.service;

import com.ixrivik.model.aoe.UnlockedAchievement;
import com.ixrivik.repository.aoe.UnlockedAchievementRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UnlockedAchievementService {

  @Autowired
  private UnlockedAchievementRepository repository;

  public List<UnlockedAchievement> findByTraineeId(final String traineeId) {
    return this.repository.findByTraineeId(traineeId);
  }

}
