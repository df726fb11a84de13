/*
 * Builds the HTTP security filter chain with CORS taken from a single-origin configuration and
 * CSRF protection turned off, so POST requests from the client origin need no CSRF token.
 */
package com.ixrivik.config;

import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.web.SecurityFilterChain;
import org.springframework.web.cors.CorsConfiguration;
import org.springframework.web.cors.CorsConfigurationSource;
import org.springframework.web.cors.UrlBasedCorsConfigurationSource;

/**
 * Spring Securityの設定クラスです。
 */
@Configuration
@EnableWebSecurity
public class SecurityConfig {

  /**
   * Only this exact origin string passes the CORS check; there is no wildcard or list.
   */
  @Value("${spring.framework.web.cors.origin.client}")
  private String corsOriginClient;

  @Bean
  public SecurityFilterChain securityFilterChain(final HttpSecurity http) throws Exception {
    http.cors(cors -> cors.configurationSource(this.corsConfigurationSource())).csrf(csrf -> csrf.disable());
    return http.build();
  }

  /**
   * Applies one rule to every path: the configured origin may send GET and POST with any request
   * header, and scripts there may read the Authorization response header.
   */
  private CorsConfigurationSource corsConfigurationSource() {
    final var config = new CorsConfiguration();
    config.setAllowedOrigins(List.of(this.corsOriginClient));
    config.setAllowedMethods(List.of("GET", "POST"));
    config.setAllowedHeaders(List.of("*"));
    config.setExposedHeaders(List.of("Authorization"));
    final var source = new UrlBasedCorsConfigurationSource();
    source.registerCorsConfiguration("/**", config);
    return source;
  }

}
