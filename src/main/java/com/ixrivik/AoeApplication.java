/*
 * Boots the Spring application from this package, with asynchronous method execution turned on by
 * EnableAsync.
 */
package com.ixrivik;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.scheduling.annotation.EnableAsync;

/**
 * ギルドカードのREST APIを起動するクラスです。
 */
@EnableAsync
@SpringBootApplication
public class AoeApplication {

  public static void main(String[] args) {
    SpringApplication.run(AoeApplication.class, args);
  }

}
