/*
 * Master-data service whose findAll lists every TrainingPhase row through its repository.
 */
package com.ixrivik.service;

import com.ixrivik.model.aoe.TrainingPhase;

import org.springframework.stereotype.Service;

@Service
public class TrainingPhaseService extends MasterDataService<TrainingPhase> {}
