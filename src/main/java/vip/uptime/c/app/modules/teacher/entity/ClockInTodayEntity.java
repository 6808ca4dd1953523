/*
 * Holds two lists of DakaListBean, weidakaList and yidakaList, where each entry has only a name
 * and a courseSituation. Either list stays null until set, and the getters return the stored lists
 * themselves.
 */
package vip.uptime.c.app.modules.teacher.entity;

import java.util.List;

/**
 * Today's clock-ins on one schedule, split into students who have clocked in and those who have not.
 */
public class ClockInTodayEntity {

    private List<DakaListBean> weidakaList;
    private List<DakaListBean> yidakaList;

    public List<DakaListBean> getWeidakaList() {
        return weidakaList;
    }

    public void setWeidakaList(List<DakaListBean> weidakaList) {
        this.weidakaList = weidakaList;
    }

    public List<DakaListBean> getYidakaList() {
        return yidakaList;
    }

    public void setYidakaList(List<DakaListBean> yidakaList) {
        this.yidakaList = yidakaList;
    }

    /**
     * Both lists use this same type, so an entry has no status flag of its own. Which list holds
     * it is its only status.
     */
    public static class DakaListBean {

        private String courseSituation;
        private String name;

        public String getCourseSituation() {
            return courseSituation;
        }

        public void setCourseSituation(String courseSituation) {
            this.courseSituation = courseSituation;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
