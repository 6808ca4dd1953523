/*
 * Event object wrapping one SmsCountryListBean; the no-arg constructor leaves it null, so
 * getCountry can return null and callers should check.
 */
package vip.uptime.app.event;

import vip.uptime.c.app.modules.user.entity.SmsCountryEntity;

public class CountryEvent {

    private SmsCountryEntity.SmsCountryListBean country;

    public CountryEvent() {

    }

    public CountryEvent(SmsCountryEntity.SmsCountryListBean country) {
        this.country = country;
    }

    public SmsCountryEntity.SmsCountryListBean getCountry() {
        return country;
    }
}
