/*
 * Sets up the aoe persistence unit: a pooled DataSource bound from spring.datasource.aoe
 * properties, a Hibernate-backed entity manager factory over it, and a JPA transaction manager
 * over that factory. Repositories under com.ixrivik.repository.aoe are wired to the last two beans
 * by the names given in @EnableJpaRepositories, and entities come from com.ixrivik.model.aoe. Each
 * bean is @Primary, so any injection point or transactional method that asks for one of these
 * types without a qualifier gets the aoe bean rather than the lucent one.
 */
package com.ixrivik.config;

import javax.persistence.EntityManagerFactory;
import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.jdbc.DataSourceBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.orm.jpa.JpaTransactionManager;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.orm.jpa.vendor.HibernateJpaVendorAdapter;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@Configuration
@EnableTransactionManagement
@EnableJpaRepositories(
    basePackages = "com.ixrivik.repository.aoe",
    entityManagerFactoryRef = "aoeEntityManagerFactory",
    transactionManagerRef = "aoeTransactionManager"
)
@EntityScan(basePackages = "com.ixrivik.model.aoe")
public class AoeDataSourceConfig {

  /**
   * Properties under the prefix are bound onto the DataSource after it is built, so their keys
   * must match that pool's setter names.
   */
  @Primary
  @Bean(name = "aoeDataSource")
  @ConfigurationProperties(prefix = "spring.datasource.aoe")
  public DataSource aoeDataSource() {
    return DataSourceBuilder.create().build();
  }

  @Primary
  @Bean(name = "aoeEntityManagerFactory")
  public LocalContainerEntityManagerFactoryBean aoeEntityManagerFactory(@Qualifier("aoeDataSource") DataSource dataSource) {
    LocalContainerEntityManagerFactoryBean em = new LocalContainerEntityManagerFactoryBean();
    em.setDataSource(dataSource);
    // Must match the @EntityScan package and the entity types the aoe repositories manage.
    em.setPackagesToScan(new String[] { "com.ixrivik.model.aoe" });
    HibernateJpaVendorAdapter vendorAdapter = new HibernateJpaVendorAdapter();
    em.setJpaVendorAdapter(vendorAdapter);
    return em;
  }

  @Primary
  @Bean(name = "aoeTransactionManager")
  public PlatformTransactionManager aoeTransactionManager(@Qualifier("aoeEntityManagerFactory") EntityManagerFactory aoeEntityManagerFactory) {
    return new JpaTransactionManager(aoeEntityManagerFactory);
  }

}
