/*
 * Holds one exposure record: business id, module and item module names, an exposure count and
 * time, and an int frameBit, with a getter and setter for each; unlike the other beans here it
 * builds no parameter map.
 */
package com.hh.DG11.care.RequestBean;

public class ExposureReqBean {
    private String businessId;
    /**
     * Kept as a String rather than a number; no parsing or range check happens in this class.
     */
    private String exposureCount;
    private String exposureTime;
    /**
     * Is 0 until setFrameBit is called, while every String field here stays null until set.
     */
    private int frameBit;
    private String itemModule;
    private String module;

    public String getBusinessId()
    {
        return businessId;
    }

    public String getExposureCount()
    {
        return exposureCount;
    }

    public String getExposureTime()
    {
        return exposureTime;
    }

    public int getFrameBit()
    {
        return frameBit;
    }

    public String getItemModule()
    {
        return itemModule;
    }

    public String getModule()
    {
        return module;
    }

    public void setBusinessId(String businessId)
    {
        this.businessId = businessId;
    }

    public void setExposureCount(String exposureCount)
    {
        this.exposureCount = exposureCount;
    }

    public void setExposureTime(String exposureTime)
    {
        this.exposureTime = exposureTime;
    }

    public void setFrameBit(int frameBit)
    {
        this.frameBit = frameBit;
    }

    public void setItemModule(String itemModule)
    {
        this.itemModule = itemModule;
    }

    public void setModule(String module)
    {
        this.module = module;
    }
}
