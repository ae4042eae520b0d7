/*
 * Plain holder for one storage card's name, current, voltage and status strings, as shown by
 * RecyclerViewAdapter.
 */
package com.veltano.gusbatterycloud;

//電池儲能CARD 數值
public class cardPara {
    public String storageName;
    public String CurrentValStr;
    public String VoltageValStr;
    public String StatusStr;
    public int index;
    public cardPara()
    {


    }

}
