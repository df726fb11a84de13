package com.ixrivik.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.reactive.function.client.WebClient;

/**
 * WebClientによるAPIリクエストを行うための設定クラスです。
 * <p>
 * Mattermost REST APIを使用する際に使用します。
 * </p>
 */
@Configuration
public class WebClientConfig {

  @Bean
  public WebClient webClient(WebClient.Builder builder) {
    return builder.baseUrl("https://chat.company.example").build();
  }

}
