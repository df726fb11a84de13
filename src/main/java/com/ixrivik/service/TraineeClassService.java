/*
 * Master-data service whose findAll lists every TraineeClass row through its repository.
 */
package com.ixrivik.service;

import com.ixrivik.model.aoe.TraineeClass;

import org.springframework.stereotype.Service;

@Service
public class TraineeClassService extends MasterDataService<TraineeClass> {}
