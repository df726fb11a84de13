/*
 * Sets up the lucent persistence unit alongside the aoe one: a DataSource bound from
 * spring.datasource.lucent, a Hibernate entity manager factory over it, and a JPA transaction
 * manager over that factory. Repositories under com.ixrivik.repository.lucent use these beans
 * through the names given in @EnableJpaRepositories. None of them is @Primary, so other code must
 * name the lucent beans with a qualifier, for example @Transactional("lucentTransactionManager");
 * without one the aoe beans are chosen.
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
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.orm.jpa.JpaTransactionManager;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.orm.jpa.vendor.HibernateJpaVendorAdapter;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@Configuration
@EnableTransactionManagement
@EnableJpaRepositories(
    basePackages = "com.ixrivik.repository.lucent",
    entityManagerFactoryRef = "lucentEntityManagerFactory",
    transactionManagerRef = "lucentTransactionManager"
)
@EntityScan(basePackages = "com.ixrivik.model.lucent")
public class LucentDataSourceConfig {

  /**
   * Properties under the prefix are bound onto the built DataSource, so their keys must match that
   * pool's setter names.
   */
  @Bean(name = "lucentDataSource")
  @ConfigurationProperties(prefix = "spring.datasource.lucent")
  public DataSource lucentDataSource() {
    return DataSourceBuilder.create().build();
  }

  /**
   * Spring exposes the object this factory bean builds as an EntityManagerFactory, which is what
   * the transaction manager below receives under this name.
   */
  @Bean(name = "lucentEntityManagerFactory")
  public LocalContainerEntityManagerFactoryBean lucentEntityManagerFactory(@Qualifier("lucentDataSource") DataSource dataSource) {
    LocalContainerEntityManagerFactoryBean em = new LocalContainerEntityManagerFactoryBean();
    em.setDataSource(dataSource);
    em.setPackagesToScan(new String[] { "com.ixrivik.model.lucent" });
    HibernateJpaVendorAdapter vendorAdapter = new HibernateJpaVendorAdapter();
    em.setJpaVendorAdapter(vendorAdapter);
    return em;
  }

  @Bean(name = "lucentTransactionManager")
  public PlatformTransactionManager lucentTransactionManager(@Qualifier("lucentEntityManagerFactory") EntityManagerFactory lucentEntityManagerFactory) {
    return new JpaTransactionManager(lucentEntityManagerFactory);
  }

}
