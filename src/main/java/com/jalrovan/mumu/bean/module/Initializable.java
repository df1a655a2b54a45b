/*
 * Contract for modules that ModuleHub.startModule sets up right after constructing them.
 */
package com.jalrovan.mumu.bean.module;

public interface Initializable {

    void initialize();

}
