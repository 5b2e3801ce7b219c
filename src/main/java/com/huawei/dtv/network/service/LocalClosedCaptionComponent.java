package com.huawei.dtv.network.service;

import com.selnelor.dtv.network.service.ClosedCaptionComponent;
import com.selnelor.dtv.network.service.EnClosedCaptionType;

/**
 * Describes one caption service. Until set, the position is 0, the type is CC608 and the language
 * is null.
 */
public class LocalClosedCaptionComponent extends ClosedCaptionComponent {

        private int mPosition = 0;
        private String mLanguageCode = null;
        private EnClosedCaptionType mCCType = EnClosedCaptionType.CC608;

        /**
         * Set language code of caption
         *
         * @param code string of language code
         */
        public void setLanguageCode(String code) {
            this.mLanguageCode = code;
        }

        /**
         * Get language code of caption
         *
         * @return string of language code
         */
        public String getLanguageCode() {
            return this.mLanguageCode;
        }

        /**
         * Set cc type of caption
         *
         * @param type cc type
         */
        public void setDataType(EnClosedCaptionType type) {
            this.mCCType = type;
        }

        /**
         * Get cc type of caption
         *
         * @return cc type
         */
        public EnClosedCaptionType getDataType() {
            return this.mCCType;
        }

        /**
         * Set caption position
         *
         * @param position position
         */
        public void setCurrentPosition(int position) {
            this.mPosition = position;
        }

        public int getCurrentPosition() {
            return this.mPosition;
        }

        /**
         * Only the caption type is printed, with a leading ", " so the text can be appended to
         * another description. Language and position are left out.
         */
        public String toString() {
            String result = "";
            result += ", mCCType = " + getDataType();

            return result;
        }
}
