/*
 * Builds one limit profile, keyed "esh-2024", holding systolic and diastolic limits for awake,
 * asleep and 24-hour averages plus dipping-ratio cut-offs. init must run before getProfile: it
 * creates the profile, stores a single BPLimits under LIMIT_CATEGORY.ABPM and returns the provider
 * for chaining. Each Entry tests a measured systolic or diastolic value against its limit through
 * a LimitChecker. DippingClassificationThresholds maps a ratio to a DippingClassification whose
 * translation key is also its string form.
 */
package de.fenbetia.bplimits;

import java.util.HashMap;
import java.util.Map;

public class BPLimitProvider {

    /**
     * The awake, asleep and 24-hour averages each pair a systolic and a diastolic limit, and init
     * turns each pair into one Entry.
     */
    public static final int ESH_2024_AVR_SYS_AWAKE = 135;
    public static final int ESH_2024_AVR_DIA_AWAKE = 85;

    public static final int ESH_2024_AVR_SYS_ASLEEP = 120;
    public static final int ESH_2024_AVR_DIA_ASLEEP = 70;

    public static final int ESH_2024_AVR_SYS_24H = 130;

    public static final int ESH_2024_AVR_DIA_24H = 80;

    /**
     * Ratio cut-offs, passed to DippingClassificationThresholds in inverse, non, normal order.
     */
    public static final double ESH_2024_DIPPING_INVERSE_THR = 1;
    public static final double ESH_2024_DIPPING_NON_THR = 0.9;
    public static final double ESH_2024_DIPPING_NORMAL_THR = 0.8;

    public static final String ESH_2024 = "esh-2024";

    private BPLimitProvider.BPLimitProfile eshLimitProfile;

    /**
     * Each call creates a new profile and rebinds the field, so a profile fetched earlier is no
     * longer what getProfile returns.
     */
    public BPLimitProvider init() {
        eshLimitProfile = new BPLimitProfile(ESH_2024, "ESH https://academic.oup.com/eurheartj/article/45/38/3912/7741010?login=false#503300301");


        // A value equal to the limit counts as above: against the awake systolic limit 135, a
        // reading of 135 is flagged and 134 is not. One checker instance is shared by all three
        // entries.
        final LimitChecker checker = (measuredValue, limitValue) -> measuredValue >= limitValue;

        // BPLimits is positional: awake, asleep and 24-hour entry, then the dipping thresholds.
        eshLimitProfile.add(
                LIMIT_CATEGORY.ABPM,
                new BPLimits(

                        new Entry(
                                ESH_2024_AVR_SYS_AWAKE,
                                ESH_2024_AVR_DIA_AWAKE,
                                Entry.Type.DAYTIME,
                                checker
                        ),
                        new Entry(
                                ESH_2024_AVR_SYS_ASLEEP,
                                ESH_2024_AVR_DIA_ASLEEP,
                                Entry.Type.NIGHTTIME,
                                checker
                        ),
                        new Entry(
                                ESH_2024_AVR_SYS_24H,
                                ESH_2024_AVR_DIA_24H,
                                Entry.Type.ALLTIME,
                                checker
                        ),
                        new DippingClassificationThresholds(
                                ESH_2024_DIPPING_INVERSE_THR,
                                ESH_2024_DIPPING_NON_THR,
                                ESH_2024_DIPPING_NORMAL_THR
                        )
                )
        );

        return this;
    }

    public BPLimitProfile getProfile() {
        return eshLimitProfile;
    }

    public enum LIMIT_CATEGORY {
        ABPM
    }

    @FunctionalInterface
    public interface LimitChecker {
        /**
         * Takes the measured value first and the limit second.
         */
        boolean isAbove(int measuredValue, int limitValue);
    }

    public record BPLimits(Entry awakeLimit, Entry asleepLimit, Entry allTimeLimit,
                           DippingClassificationThresholds dippingClassification) {
    }

    public enum DippingClassification {
        INVERSE("esh24.dipping.classification.inverse"),
        NORMAL("esh24.dipping.classification.normal"),
        NON("esh24.dipping.classification.non.dipper"),
        EXTREME("esh24.dipping.classification.extreme.dipper");

        private final String translationKey;

        DippingClassification(String translationKey) {
            this.translationKey = translationKey;
        }

        public String getTranslationKey() {
            return translationKey;
        }

        /**
         * Returns the translation key, so string concatenation or logging yields the key instead
         * of the constant name.
         */
        @Override
        public String toString() {
            return translationKey;
        }
    }

    public class BPLimitProfile {
        private final String key;
        private final String description;

        /**
         * Holds one BPLimits per category, so adding a category again overwrites the earlier
         * value.
         */
        private final Map<LIMIT_CATEGORY, BPLimits> limits = new HashMap<>();

        public BPLimitProfile(String key, String description) {
            this.key = key;
            this.description = description;
        }

        public BPLimitProfile add(LIMIT_CATEGORY type, BPLimits limits) {
            this.limits.put(type, limits);
            return this;
        }

        /**
         * Each of the three entry getters reads the ABPM limits of the provider's eshLimitProfile.
         * If no ABPM limits were added, the lookup yields null and the call throws
         * NullPointerException.
         */
        public Entry getAwakeEntry() {
            return eshLimitProfile.getLimits().get(LIMIT_CATEGORY.ABPM).awakeLimit();
        }

        public Entry getAsleepEntry() {
            return eshLimitProfile.getLimits().get(LIMIT_CATEGORY.ABPM).asleepLimit();
        }

        public Entry getAllTimeEntry() {
            return eshLimitProfile.getLimits().get(LIMIT_CATEGORY.ABPM).allTimeLimit();
        }

        public String getKey() {
            return key;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Returns the backing map itself, so changes made by the caller alter the profile.
         */
        public Map<LIMIT_CATEGORY, BPLimits> getLimits() {
            return limits;
        }
    }

    public static final class Entry {
        private final int sys;
        private final int dia;

        private final Type type;

        private final LimitChecker limitChecker;

        public Entry(int sys, int dia, Type type, LimitChecker limitChecker) {
            this.sys = sys;
            this.dia = dia;
            this.type = type;
            this.limitChecker = limitChecker;
        }

        public boolean sysAboveLimit(int measuredValue) {
            return limitChecker.isAbove(measuredValue, sys);
        }

        public boolean diaAboveLimit(int measuredValue) {
            return limitChecker.isAbove(measuredValue, dia);
        }

        public int sys() {
            return sys;
        }

        public int dia() {
            return dia;
        }

        /**
         * Only NIGHTTIME counts as asleep; DAYTIME and ALLTIME both return false.
         */
        public boolean asleep() {
            return type.equals(Type.NIGHTTIME);
        }

        public enum Type {DAYTIME, NIGHTTIME, ALLTIME}
    }

    public record DippingClassificationThresholds(double inverse, double non, double normal) {
        public DippingClassification getClassification(double systoleDayNightRation) {

            final DippingClassification systoleClassification;

            // Checks run top-down and are strict at inverse and non but inclusive at normal. With
            // 1, 0.9 and 0.8, a ratio of 1.05 is INVERSE, 1.0 is NON, 0.9 and 0.8 are NORMAL, and
            // 0.79 is EXTREME. NaN fails every comparison and lands in EXTREME.
            if (systoleDayNightRation > inverse)
                systoleClassification = DippingClassification.INVERSE;
            else if (systoleDayNightRation > non)
                systoleClassification = DippingClassification.NON;
            else if (systoleDayNightRation >= normal)
                systoleClassification = DippingClassification.NORMAL;
            else
                systoleClassification = DippingClassification.EXTREME;

            return systoleClassification;
        }
    }

}
