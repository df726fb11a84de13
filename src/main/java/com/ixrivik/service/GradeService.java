/*
 * Master-data service whose findAll lists every Grade row through GradeRepository.
 */
package com.ixrivik.service;

import com.ixrivik.model.aoe.Grade;

import org.springframework.stereotype.Service;

@Service
public class GradeService extends MasterDataService<Grade> {}
