/*
 * Returns a trainee's TEA scores through TeaScoreRepository's derived query. An unknown trainee ID
 * gives an empty list, not an error.
 */
package com.ixrivik.service;

import com.ixrivik.model.aoe.TeaScore;
import com.ixrivik.repository.aoe.TeaScoreRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TeaScoreService {

  @Autowired
  private TeaScoreRepository repository;

  public List<TeaScore> findByTraineeId(final String traineeId) {
    return this.repository.findByTraineeId(traineeId);
  }

}
