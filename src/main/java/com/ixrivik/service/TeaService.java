/*
 * Master-data service whose findAll lists every Tea row through TeaRepository.
 */
package com.ixrivik.service;

import com.ixrivik.model.aoe.Tea;

import org.springframework.stereotype.Service;

@Service
public class TeaService extends MasterDataService<Tea> {}
