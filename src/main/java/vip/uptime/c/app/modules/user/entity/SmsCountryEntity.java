/*
 * Serializable data holder pairing a firstLetter string with a list of SmsCountryListBean entries,
 * each carrying iso, nameZh, nicename and phonecode strings. All fields are plain get/set
 * properties with no validation or defaults.
 */
package vip.uptime.c.app.modules.user.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object also requires the List implementation it holds to be
 * serializable, not just its elements.
 */
public class SmsCountryEntity implements Serializable {

    private String firstLetter;
    /**
     * Null until set; getter and setter pass the list reference through without copying, so a
     * change a caller makes to the list is seen by every holder of this entity.
     */
    private List<SmsCountryListBean> smsCountryList;

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public List<SmsCountryListBean> getSmsCountryList() {
        return smsCountryList;
    }

    public void setSmsCountryList(List<SmsCountryListBean> smsCountryList) {
        this.smsCountryList = smsCountryList;
    }

    /**
     * This nested bean implements Serializable, so a SmsCountryEntity with a non-empty list can
     * be serialized.
     */
    public static class SmsCountryListBean implements Serializable {

        private String iso;
        private String nameZh;
        private String nicename;
        private String phonecode;

        public String getIso() {
            return iso;
        }

        public void setIso(String iso) {
            this.iso = iso;
        }

        public String getNameZh() {
            return nameZh;
        }

        public void setNameZh(String nameZh) {
            this.nameZh = nameZh;
        }

        public String getNicename() {
            return nicename;
        }

        public void setNicename(String nicename) {
            this.nicename = nicename;
        }

        public String getPhonecode() {
            return phonecode;
        }

        public void setPhonecode(String phonecode) {
            this.phonecode = phonecode;
        }
    }
}
