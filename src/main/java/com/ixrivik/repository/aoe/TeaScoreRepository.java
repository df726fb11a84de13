/*
 * Spring Data JPA repository for TeaScore, keyed by String, with a derived query listing one
 * trainee's scores.
 */
package com.ixrivik.repository.aoe;

import com.ixrivik.model.aoe.TeaScore;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface TeaScoreRepository extends JpaRepository<TeaScore, String> {

  List<TeaScore> findByTraineeId(String traineeId);

}
