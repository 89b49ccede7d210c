/*
 * Nation record holding cup and name, with a numeric id parsed from the inherited code.
 */
package com.solvenix.dogefut22.gamemodel;

public class Nation extends AbstractBean {

    public String cup;
    public String name;

    public int getId() {
        return Integer.valueOf(this.code);
    }

}
