/*
 * One grid cell made by MyReward2Activity.show(). Its public fields are set only through the
 * constructor and are rebuilt on each pass, never edited afterwards.
 */
package com.velriria.nbqxz.ui.mainFragment;

/**
 * One cell of the published-task grid: a state's title, description, task count and icon.
 */
public class Rward2Bean {
    public String title;
    public String desc;
    public int count;
    public int iconRes;

    public Rward2Bean(String title, String desc, int count, int iconRes) {
        this.title = title;
        this.desc = desc;
        this.count = count;
        this.iconRes = iconRes;
    }
}
