package de.fenbetia.dc.commons.api.domain;

/**
 * bp measurement event
 */
public class BPMeasurement extends RecordingEvent {

    /** sys */
    private Integer sys;

    /** dias */
    private Integer dias;

    /** map */
    private Integer map;

    /** hr */
    private Integer hr;

    /** pwa data */
    private PWA pwa = null;

    /**
     * ctor
     */
    public BPMeasurement() {
    }

    /**
     * ctor
     *
     * @param index event index
     */
    public BPMeasurement(Integer index) {
        // The index goes to RecordingEvent. The no-arg constructor leaves it to RecordingEvent's
        // default.
        super(index);
    }

    /**
     * @return pwa
     */
    public PWA getPwa() {
        // This stays null unless setPwa is called, so callers must expect measurements without pwa
        // data.
        return pwa;
    }

    /**
     * @param pwa pwa data
     */
    public void setPwa(PWA pwa) {
        this.pwa = pwa;
    }

    /**
     * @return systole
     */
    public Integer getSys() {
        // sys, dias, map and hr are Integer and stay null until set, so unboxing an unset value
        // throws NullPointerException.
        return sys;
    }

    /**
     * @param sys systole
     */
    public void setSys(Integer sys) {
        this.sys = sys;
    }

    /**
     * @return diastole
     */
    public Integer getDias() {
        return dias;
    }

    /**
     * @param dias diastole
     */
    public void setDias(Integer dias) {
        this.dias = dias;
    }

    /**
     * @return map
     */
    public Integer getMap() {
        return map;
    }

    /**
     * @param map map
     */
    public void setMap(Integer map) {
        this.map = map;
    }

    /**
     * @return hr
     */
    public Integer getHr() {
        return hr;
    }

    /**
     * @param hr hr
     */
    public void setHr(Integer hr) {
        this.hr = hr;
    }

    /**
     * plethysmographic wave analysis
     */
    public static class PWA {

        /** adc values for pwa */
        private byte[] pwaADC = null;

        /** battery of nova */
        private float battery = 0;

        /** read pwa error code */
        private byte readPwaErrorCode;

        /** amplitude */
        private int amp = 0;

        /**
         * @return adc values
         */
        public byte[] getPwaADC() {
            // The array is stored and returned without copying. Java bytes are signed, so read
            // samples as (b & 0xFF): byte 0xC8 is -56 signed and 200 unsigned.
            return pwaADC;
        }

        /**
         * @param pwaADC adc values
         */
        public void setPwaADC(byte[] pwaADC) {
            this.pwaADC = pwaADC;
        }

        /**
         * @return battery
         */
        public float getBattery() {
            // battery and amp default to 0, and readPwaErrorCode to 0, so an unset value cannot be
            // told from an explicit zero.
            return battery;
        }

        /**
         * @param battery battery
         */
        public void setBattery(float battery) {
            this.battery = battery;
        }

        /**
         * @return amp
         */
        public int getAmp() {
            return amp;
        }

        /**
         * @param amp amplitude
         */
        public void setAmp(int amp) {
            this.amp = amp;
        }

        /**
         * @return pwa error code
         */
        public byte getReadPwaErrorCode() {
            return readPwaErrorCode;
        }

        /**
         * @param readPwaErrorCode pwa error code
         */
        public void setReadPwaErrorCode(byte readPwaErrorCode) {
            this.readPwaErrorCode = readPwaErrorCode;
        }
    }

}
