/*
 * Reports the application, master-data and resources version strings read from configuration as
 * one JSON object.
 */
package com.ixrivik.controller;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api")
public class VersionController {
  @Value("${versions.application}")
  private String applicationVersion;

  @Value("${versions.master-data}")
  private String masterDataVersion;

  @Value("${versions.resources}")
  private String resourcesVersion;

  @GetMapping("/versions")
  public Map<String, String> getData() {
    final var response = new HashMap<String, String>();
    response.put("application", applicationVersion);
    response.put("masterData", masterDataVersion);
    response.put("resources", resourcesVersion);
    return response;
  }

}
