/*
 * Spring Data JPA repository for UnlockedAchievement, with a derived query that returns every row
 * for one trainee ID, or an empty list when there are none.
 */
package com.ixrivik.repository.aoe;

import com.ixrivik.model.aoe.UnlockedAchievement;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface UnlockedAchievementRepository extends JpaRepository<UnlockedAchievement, Integer> {

  List<UnlockedAchievement> findByTraineeId(String traineeId);

}
