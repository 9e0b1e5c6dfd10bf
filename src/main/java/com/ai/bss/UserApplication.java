/*
 * Boots the Spring application; component scanning starts from this package and reaches every
 * subpackage below it.
 */
package com.ai.bss;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class UserApplication {

    public static void main(String[] args) {
        SpringApplication.run(UserApplication.class, args);
    }
}
