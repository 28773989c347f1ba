/*
 * Plain container for a tab's settings as filled by SettingsInfoHandler: the base class name from
 * the master row, the implemented class name, and one FieldObject per searchable field.
 */
package com.privevel.iagent.admin.pojo;

import com.privevel.iagent.gui.general.pojo.FieldObject;

import java.util.ArrayList;

/**
 * pojo : acts as a container to return all information about a package.
 * 
 */
public class InfoObject {

    private String baseClassName;
    /**
     * Stays null when the tab has no implementation details row.
     */
    private String implementedClassName;
    /**
     * Holds the list reference it is given, so changes made to that list are visible through the
     * getter.
     */
    private ArrayList<FieldObject> fieldDetailList;
    
    public void setBaseClassName(String baseClassName) {
        this.baseClassName = baseClassName;
    }
    
    public String getBaseClassName() {
        return baseClassName;
    }
    
    public void setImplementedClassName(String implementedClassName) {
        this.implementedClassName = implementedClassName;
    }
    
    public String getImplementedClassName() {
        return implementedClassName;
    }
    
    public void setFieldDetailList(ArrayList<FieldObject> fieldDetailList) {
        this.fieldDetailList = fieldDetailList;
    }
    
    public ArrayList<FieldObject> getFieldDetailList() {
        return fieldDetailList;
    }
}
