/*
 * Spring Data JPA repository for Trainee, keyed by String, with a lookup by Mattermost ID that
 * gives an empty Optional when nothing matches.
 */
package com.ixrivik.repository.aoe;

import com.ixrivik.model.aoe.Trainee;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface TraineeRepository extends JpaRepository<Trainee, String> {

  Optional<Trainee> findByMattermostId(String mattermostId);

}
