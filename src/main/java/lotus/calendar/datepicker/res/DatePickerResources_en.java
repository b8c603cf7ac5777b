/*
 * Supplies the English strings for a date picker as a java.util.ListResourceBundle, so
 * ResourceBundle.getBundle with the base name lotus.calendar.datepicker.res.DatePickerResources
 * and an English locale can resolve to this class. The class holds no logic of its own: it keeps
 * one static table of key and value pairs and hands it out through getContents. ListResourceBundle
 * reads that table lazily, on the first lookup, and copies it into its own map. Later getString or
 * getObject calls read that map, and keys not found here go on to the parent bundle if one is
 * present. The values include weekday names, numeric day labels, MessageFormat and date patterns,
 * font descriptions and tooltip texts.
 */
package lotus.calendar.datepicker.res;

/**
 * English texts, formats and fonts for the date picker.
 */
public class DatePickerResources_en extends java.util.ListResourceBundle {
        /**
         * Each row is a pair of a String key and its value, and the order of the rows has no
         * effect on lookups because ListResourceBundle moves them into a hash map. When that map
         * is built, a non-String or null key, or a null value, throws an exception, so new rows
         * must keep both cells filled. Patterns like "- {0,number,####}" use MessageFormat syntax:
         * argument 0 is formatted with the DecimalFormat pattern "####", which has no grouping, so
         * 2024 gives "- 2024" and 44 gives "- 44". The embedded "\n" sequences break tooltip and
         * header texts onto several lines.
         */
        private static final Object[][] contents = new Object[][] {
              { "DS6", "Sat"                         }
            , { "DS5", "Fri"                         }
            , { "DS4", "Thu"                         }
            , { "DS3", "Wed"                         }
            , { "DS2", "Tue"                         }
            , { "DS1", "Mon"                         }
            , { "DS0", "Sun"                         }
            , { "V6", "Sat"                         }
            , { "V5", "Fri"                         }
            , { "V4", "Thu"                         }
            , { "V3", "Wed"                         }
            , { "V2", "Tue"                         }
            , { "V1", "Mon"                         }
            , { "V0", "Sun"                         }
            , { "DR9", "10"                         }
            , { "BD2", "One Month View"                         }
            , { "DR8", "9"                         }
            , { "BD1", "Two Calendar View"                         }
            , { "DR7", "8"                         }
            , { "BD0", "Three Month View"                         }
            , { "DR6", "7"                         }
            , { "DR5", "6"                         }
            , { "R11", "Dhu l-hijja"                         }
            , { "DR4", "5"                         }
            , { "R10", "Dhu l-qa da"                         }
            , { "DR3", "4"                         }
            , { "DR2", "3"                         }
            , { "DR1", "2"                         }
            , { "DR0", "1"                         }
            , { "AJ30", "31"                         }
            , { "U9", "10"                         }
            , { "U8", "9"                         }
            , { "U7", "8"                         }
            , { "U6", "7"                         }
            , { "U5", "6"                         }
            , { "U4", "5"                         }
            , { "U3", "4"                         }
            , { "U2", "3"                         }
            , { "U1", "2"                         }
            , { "U0", "1"                         }
            , { "BC2", "Change to Weekend"                         }
            , { "AJ29", "30"                         }
            , { "BC1", "Change to Workday"                         }
            , { "AJ28", "29"                         }
            , { "BC0", "Start Of Week"                         }
            , { "AJ27", "28"                         }
            , { "AJ26", "27"                         }
            , { "AJ25", "26"                         }
            , { "AJ24", "25"                         }
            , { "AJ23", "24"                         }
            , { "AJ22", "23"                         }
            , { "DQ1", "- {0,number,####}"                         }
            , { "AJ21", "22"                         }
            , { "DQ0", "{0,number,####}"                         }
            , { "AJ20", "21"                         }
            , { "T1", "- {0,number,####}"                         }
            , { "T0", "{0,number,####}"                         }
            , { "L12", "Adar II"                         }
            , { "L11", "Adar"                         }
            , { "L10", "Shvat"                         }
            , { "BB9", "Julian"                         }
            , { "BB8", "Japanese Six Day Cycle"                         }
            , { "BB7", "Japanese Emperor Era"                         }
            , { "BB6", "Japanese Lunar"                         }
            , { "BB5", "Hindu Lunar"                         }
            , { "BB4", "Hijri"                         }
            , { "BB3", "Hebrew"                         }
            , { "BB2", "Chinese Lunar"                         }
            , { "AJ19", "20"                         }
            , { "BB1", "Coptic"                         }
            , { "AJ18", "19"                         }
            , { "BB0", "Gregorian"                         }
            , { "AJ17", "18"                         }
            , { "AJ16", "17"                         }
            , { "AJ15", "16"                         }
            , { "AJ14", "15"                         }
            , { "AJ13", "14"                         }
            , { "AJ12", "13"                         }
            , { "AJ11", "12"                         }
            , { "DP0", "Blank"                         }
            , { "AJ10", "11"                         }
            , { "S7", "Al nisf Men Sha'ban"                         }
            , { "S6", "Al-Adha feast"                         }
            , { "S5", "Arafat"                         }
            , { "DOL", "{0} L"                         }
            , { "S4", "Al-Fitr feast"                         }
            , { "S3", "Ramadan"                         }
            , { "S2", "Lailat-Al-Isra' Walmi'raj"                         }
            , { "S1", "Al Mawled Al Nabawy"                         }
            , { "S0", "Hijri New Year"                         }
            , { "BA6", "Saturday"                         }
            , { "BA5", "Friday"                         }
            , { "BA4", "Thursday"                         }
            , { "BA3", "Wednesday"                         }
            , { "DO9", "Pushya"                         }
            , { "BA2", "Tuesday"                         }
            , { "DO8", "Mrigasiras"                         }
            , { "BA1", "Monday"                         }
            , { "DO7", "Krittika"                         }
            , { "BA0", "Sunday"                         }
            , { "DO6", "Asvini"                         }
            , { "DO5", "Bhadrapada"                         }
            , { "DO4", "Sravana"                         }
            , { "DO3", "Ashadha"                         }
            , { "DO2", "Jyeshtha"                         }
            , { "DO1", "Visakha"                         }
            , { "DO0", "Chitra"                         }
            , { "R9", "Shawwal"                         }
            , { "R8", "Ramadan"                         }
            , { "R7", "Shaaban"                         }
            , { "R6", "Rajab"                         }
            , { "R5", "Jumad Al Thani"                         }
            , { "R4", "Jumad Al Awwal"                         }
            , { "R3", "Rabi Al Thani"                         }
            , { "R2", "Rabi Al Awwal"                         }
            , { "R1", "Safar"                         }
            , { "R0", "Muharram"                         }
            , { "Q6", "Saturday"                         }
            , { "Q5", "Friday"                         }
            , { "Q4", "Thursday"                         }
            , { "Q3", "Wednesday"                         }
            , { "Q2", "Tuesday"                         }
            , { "Q1", "Monday"                         }
            , { "Q0", "Sunday"                         }
            , { "DR30", "31"                         }
            , { "P6", "Sat"                         }
            , { "P5", "Fri"                         }
            , { "P4", "Thu"                         }
            , { "P3", "Wed"                         }
            , { "P2", "Tue"                         }
            , { "P1", "Mon"                         }
            , { "P0", "Sun"                         }
            , { "AW12", "Month 5 L"                         }
            , { "AW11", "Month 12"                         }
            , { "DR29", "30"                         }
            , { "AW10", "Month 11"                         }
            , { "DR28", "29"                         }
            , { "DR27", "28"                         }
            , { "DR26", "27"                         }
            , { "DR25", "26"                         }
            , { "DR24", "25"                         }
            , { "DR23", "24"                         }
            , { "DR22", "23"                         }
            , { "DR21", "22"                         }
            , { "DR20", "21"                         }
            , { "O9", "10"                         }
            , { "O8", "9"                         }
            , { "O7", "8"                         }
            , { "O6", "7"                         }
            , { "O5", "6"                         }
            , { "O4", "5"                         }
            , { "O3", "4"                         }
            , { "O2", "3"                         }
            , { "O1", "2"                         }
            , { "O0", "1"                         }
            , { "DR19", "20"                         }
            , { "DR18", "19"                         }
            , { "DR17", "18"                         }
            , { "DR16", "17"                         }
            , { "DR15", "16"                         }
            , { "DR14", "15"                         }
            , { "DR13", "14"                         }
            , { "DR12", "13"                         }
            , { "DR11", "12"                         }
            , { "DR10", "11"                         }
            , { "N1", "- {0,number,####}"                         }
            , { "N0", "{0,number,####}"                         }
            , { "AQ11", "Hai"                         }
            , { "AQ10", "Xu"                         }
            , { "M9", "Yom Kippur"                         }
            , { "M8", "Tzom Gedaliah"                         }
            , { "G30", "31"                         }
            , { "M7", "Rosh HaShanah"                         }
            , { "M6", "Tisha B'Av"                         }
            , { "M5", "Tzom Tamuz"                         }
            , { "M4", "Shavuot"                         }
            , { "M3", "Lag B'Omer"                         }
            , { "M2", "Yom HaShoah"                         }
            , { "M1", "Seventh day of Passover"                         }
            , { "M0", "Passover"                         }
            , { "M16", "Ta'anith Esther"                         }
            , { "M15", "Purim"                         }
            , { "M14", "Tzom Tevet"                         }
            , { "M13", "Hanukkah"                         }
            , { "M12", "Simchat Torah"                         }
            , { "M11", "Sukkot"                         }
            , { "M10", "Tu B'Shvat"                         }
            , { "AE30", "31"                         }
            , { "G29", "30"                         }
            , { "G28", "29"                         }
            , { "G27", "28"                         }
            , { "G26", "27"                         }
            , { "G25", "26"                         }
            , { "G24", "25"                         }
            , { "G23", "24"                         }
            , { "G22", "23"                         }
            , { "L9", "Tevet"                         }
            , { "G21", "22"                         }
            , { "L8", "Kislev"                         }
            , { "G20", "21"                         }
            , { "L7", "Cheshvan"                         }
            , { "L6", "Tishray"                         }
            , { "L5", "Elul"                         }
            , { "L4", "Av"                         }
            , { "L3", "Tamuz"                         }
            , { "L2", "Sivan"                         }
            , { "L1", "Eiar"                         }
            , { "L0", "Nisan"                         }
            , { "AE29", "30"                         }
            , { "AE28", "29"                         }
            , { "AE27", "28"                         }
            , { "AE26", "27"                         }
            , { "AE25", "26"                         }
            , { "AE24", "25"                         }
            , { "AE23", "24"                         }
            , { "AE22", "23"                         }
            , { "AE21", "22"                         }
            , { "AE20", "21"                         }
            , { "G19", "20"                         }
            , { "G18", "19"                         }
            , { "G17", "18"                         }
            , { "G16", "17"                         }
            , { "G15", "16"                         }
            , { "G14", "15"                         }
            , { "G13", "14"                         }
            , { "G12", "13"                         }
            , { "G11", "12"                         }
            , { "G10", "11"                         }
            , { "K6", "Saturday"                         }
            , { "K5", "Friday"                         }
            , { "K4", "Thursday"                         }
            , { "K3", "Wednesday"                         }
            , { "K2", "Tuesday"                         }
            , { "K1", "Monday"                         }
            , { "K0", "Sunday"                         }
            , { "AE19", "20"                         }
            , { "Z30", "31"                         }
            , { "AE18", "19"                         }
            , { "AE17", "18"                         }
            , { "AE16", "17"                         }
            , { "AE15", "16"                         }
            , { "AE14", "15"                         }
            , { "AE13", "14"                         }
            , { "AE12", "13"                         }
            , { "AE11", "12"                         }
            , { "AE10", "11"                         }
            , { "J6", "Sat"                         }
            , { "Z29", "30"                         }
            , { "J5", "Fri"                         }
            , { "Z28", "29"                         }
            , { "J4", "Thu"                         }
            , { "Z27", "28"                         }
            , { "J3", "Wed"                         }
            , { "Z26", "27"                         }
            , { "J2", "Tue"                         }
            , { "Z25", "26"                         }
            , { "J1", "Mon"                         }
            , { "Z24", "25"                         }
            , { "J0", "Sun"                         }
            , { "Z23", "24"                         }
            , { "Z22", "23"                         }
            , { "Z21", "22"                         }
            , { "Z20", "21"                         }
            , { "DF6", "Saturday"                         }
            , { "DF5", "Friday"                         }
            , { "DF4", "Thursday"                         }
            , { "DF3", "Wednesday"                         }
            , { "DF2", "Tuesday"                         }
            , { "DF1", "Monday"                         }
            , { "DF0", "Sunday"                         }
            , { "I9", "10"                         }
            , { "I8", "9"                         }
            , { "I7", "8"                         }
            , { "I6", "7"                         }
            , { "Z19", "20"                         }
            , { "I5", "6"                         }
            , { "Z18", "19"                         }
            , { "I4", "5"                         }
            , { "Z17", "18"                         }
            , { "I3", "4"                         }
            , { "Z16", "17"                         }
            , { "I2", "3"                         }
            , { "Z15", "16"                         }
            , { "I1", "2"                         }
            , { "Z14", "15"                         }
            , { "I0", "1"                         }
            , { "Z13", "14"                         }
            , { "Z12", "13"                         }
            , { "Z11", "12"                         }
            , { "Z10", "11"                         }
            , { "AR30", "31"                         }
            , { "DE6", "Sat"                         }
            , { "DE5", "Fri"                         }
            , { "DE4", "Thu"                         }
            , { "DE3", "Wed"                         }
            , { "DE2", "Tue"                         }
            , { "AX11", "Hai"                         }
            , { "DE1", "Mon"                         }
            , { "AX10", "Xu"                         }
            , { "DE0", "Sun"                         }
            , { "H9", "You"                         }
            , { "H8", "Shen"                         }
            , { "H7", "Wei"                         }
            , { "H6", "Wu"                         }
            , { "H5", "Si"                         }
            , { "H4", "Chen"                         }
            , { "H3", "Mao"                         }
            , { "H2", "Yin"                         }
            , { "AR29", "30"                         }
            , { "H1", "Chou"                         }
            , { "AR28", "29"                         }
            , { "H0", "Zi"                         }
            , { "AR27", "28"                         }
            , { "AR26", "27"                         }
            , { "AR25", "26"                         }
            , { "AR24", "25"                         }
            , { "AR23", "24"                         }
            , { "AR22", "23"                         }
            , { "AR21", "22"                         }
            , { "AR20", "21"                         }
            , { "DD9", "10"                         }
            , { "DD8", "9"                         }
            , { "DD7", "8"                         }
            , { "DD6", "7"                         }
            , { "DD5", "6"                         }
            , { "DD4", "5"                         }
            , { "DD3", "4"                         }
            , { "DD2", "3"                         }
            , { "DD1", "2"                         }
            , { "DD0", "1"                         }
            , { "G9", "10"                         }
            , { "G8", "9"                         }
            , { "G7", "8"                         }
            , { "AL30", "31"                         }
            , { "G6", "7"                         }
            , { "G5", "6"                         }
            , { "G4", "5"                         }
            , { "G3", "4"                         }
            , { "G2", "3"                         }
            , { "AR19", "20"                         }
            , { "G1", "2"                         }
            , { "AR18", "19"                         }
            , { "G0", "1"                         }
            , { "AR17", "18"                         }
            , { "AR16", "17"                         }
            , { "AR15", "16"                         }
            , { "AR14", "15"                         }
            , { "AR13", "14"                         }
            , { "AR12", "13"                         }
            , { "AR11", "12"                         }
            , { "AR10", "11"                         }
            , { "AZ6", "Sat"                         }
            , { "AZ5", "Fri"                         }
            , { "AZ4", "Thu"                         }
            , { "AZ3", "Wed"                         }
            , { "AZ2", "Tue"                         }
            , { "AZ1", "Mon"                         }
            , { "AZ0", "Sun"                         }
            , { "AL29", "30"                         }
            , { "DC1", "- {0,number,####}"                         }
            , { "AL28", "29"                         }
            , { "DC0", "{0,number,####}"                         }
            , { "AL27", "28"                         }
            , { "AL26", "27"                         }
            , { "AL25", "26"                         }
            , { "AL24", "25"                         }
            , { "AL23", "24"                         }
            , { "F9", "Gui"                         }
            , { "AL22", "23"                         }
            , { "F8", "Ren"                         }
            , { "AL21", "22"                         }
            , { "F7", "Xin"                         }
            , { "AL20", "21"                         }
            , { "F6", "Geng"                         }
            , { "F5", "Ji"                         }
            , { "F4", "Wu"                         }
            , { "F3", "Din"                         }
            , { "F2", "Bing"                         }
            , { "F1", "Yi"                         }
            , { "F0", "Jia"                         }
            , { "AY9", "10"                         }
            , { "AY8", "9"                         }
            , { "EL", "{0} L"                         }
            , { "AY7", "8"                         }
            , { "AY6", "7"                         }
            , { "AY5", "6"                         }
            , { "AY4", "5"                         }
            , { "AY3", "4"                         }
            , { "AY2", "3"                         }
            , { "AY1", "2"                         }
            , { "AY0", "1"                         }
            , { "AL19", "20"                         }
            , { "AL18", "19"                         }
            , { "DB0", "Blank"                         }
            , { "AL17", "18"                         }
            , { "AL16", "17"                         }
            , { "AL15", "16"                         }
            , { "AL14", "15"                         }
            , { "AL13", "14"                         }
            , { "E9", "Month 10"                         }
            , { "AL12", "13"                         }
            , { "E8", "Month 9"                         }
            , { "AL11", "12"                         }
            , { "E7", "Month 8"                         }
            , { "AL10", "11"                         }
            , { "E6", "Month 7"                         }
            , { "E5", "Month 6"                         }
            , { "E4", "Month 5"                         }
            , { "E3", "Month 4"                         }
            , { "E2", "Month 3"                         }
            , { "E1", "Month 2"                         }
            , { "DU", "'{0}'\nMMMM' {1}, {2}'"                         }
            , { "E0", "Month 1"                         }
            , { "AX9", "You"                         }
            , { "AX8", "Shen"                         }
            , { "AX7", "Wei"                         }
            , { "AX6", "Wu"                         }
            , { "AX5", "Si"                         }
            , { "AX4", "Chen"                         }
            , { "DG", "'{0}'\nMMMM' {1}, {2}'"                         }
            , { "AX3", "Mao"                         }
            , { "DA9", "Baunah"                         }
            , { "AX2", "Yin"                         }
            , { "DA8", "Bashans"                         }
            , { "AX1", "Chou"                         }
            , { "DA7", "Baramundah"                         }
            , { "AX0", "Zi"                         }
            , { "DA6", "Baramhat"                         }
            , { "DA5", "Amshir"                         }
            , { "DA4", "Tubah"                         }
            , { "DA3", "Kiyahk"                         }
            , { "DA2", "Hatur"                         }
            , { "DA1", "Babah"                         }
            , { "DA0", "Tut"                         }
            , { "H11", "Hai"                         }
            , { "H10", "Xu"                         }
            , { "CR", "SansSerif,12,BOLD"                         }
            , { "CQ", "SansSerif,11,BOLD"                         }
            , { "CP", "SansSerif,9,PLAIN"                         }
            , { "CO", "Dialog,12,PLAIN"                         }
            , { "CN", "SansSerif,11,PLAIN"                         }
            , { "CM", "'{0}'\nMMMM' {1}, {2}'"                         }
            , { "AW9", "Month 10"                         }
            , { "CL", "'{0}'\nMMMM' {1}, {2}'"                         }
            , { "AW8", "Month 9"                         }
            , { "CK", "'{0}'\nMMMM' {1}, {2}'"                         }
            , { "AW7", "Month 8"                         }
            , { "CJ", "'{0}'\nMMMM' {1}, {2}'"                         }
            , { "AW6", "Month 7"                         }
            , { "CI", "'{0}'\nMMMM' {1}, {2}'"                         }
            , { "AW5", "Month 6"                         }
            , { "CH", "'{0}'\nMMMM' {1}, {2}'"                         }
            , { "AW4", "Month 5"                         }
            , { "CG", "'{0}'\nMMMM' {1}, {2}'"                         }
            , { "AW3", "Month 4"                         }
            , { "CF", "'{0}'\nMMMM' {1}, {2}'"                         }
            , { "AW2", "Month 3"                         }
            , { "CE", "'{0}'\nMMMM' {1}, {2}'"                         }
            , { "AW1", "Month 2"                         }
            , { "CD", "'{0}'\nMMMM' {1}, {2}'"                         }
            , { "AW0", "Month 1"                         }
            , { "CC", "'{0}'\nMMMM' {1}, {2}'"                         }
            , { "CB", "SansSerif,12,BOLD"                         }
            , { "CA", "Today's date"                         }
            , { "AY30", "31"                         }
            , { "C9", "Shiao Man (Small Full)"                         }
            , { "C8", "Summer Start"                         }
            , { "C7", "Grain Rain"                         }
            , { "C6", "Ching-Ming (Tomb-Sweeping)"                         }
            , { "BZ", "SansSerif,28,BOLD"                         }
            , { "C5", "Spring Split"                         }
            , { "BY", "MMMM"                         }
            , { "C4", "Awake"                         }
            , { "BX", "{0} {1}"                         }
            , { "C3", "Rain"                         }
            , { "BW", "MMMM '{0}'"                         }
            , { "C2", "Spring Start"                         }
            , { "BV", "Click to change \nthe day setting"                         }
            , { "C1", "Big Chill"                         }
            , { "BU", "'{0}'\nMMMM' {1}, {2}'"                         }
            , { "C0", "Small Chill"                         }
            , { "BQ", "Click to change the year"                         }
            , { "BP", "Click to change the year"                         }
            , { "BO", "Click to change the month"                         }
            , { "BN", "Click to change the month"                         }
            , { "BK", "SansSerif,10,PLAIN"                         }
            , { "BJ", "Click to change \nthe calendar view"                         }
            , { "BI", "Click to select \ntoday's date"                         }
            , { "BH", "Current calendar is\n{0}.\nClick to change \nthis calendar type."                         }
            , { "BG", "Today"                         }
            , { "BF", "Gregorian"                         }
            , { "BE", "Gregorian"                         }
            , { "AY29", "30"                         }
            , { "AY28", "29"                         }
            , { "AY27", "28"                         }
            , { "AY26", "27"                         }
            , { "AY25", "26"                         }
            , { "DA12", "al-Nasi"                         }
            , { "AY24", "25"                         }
            , { "DA11", "Misra"                         }
            , { "AY23", "24"                         }
            , { "DA10", "Abib"                         }
            , { "AY22", "23"                         }
            , { "AY21", "22"                         }
            , { "AY20", "21"                         }
            , { "U30", "31"                         }
            , { "AV", "{0}"                         }
            , { "B0", "Easter"                         }
            , { "AN", "{0}"                         }
            , { "AU9", "Shiao Man (Small Full)"                         }
            , { "AU8", "Summer Start"                         }
            , { "AU7", "Grain Rain"                         }
            , { "AU6", "Ching-Ming (Tomb-Sweeping)"                         }
            , { "AU5", "Spring Split"                         }
            , { "AU4", "Awake"                         }
            , { "AU3", "Rain"                         }
            , { "AU2", "Spring Start"                         }
            , { "AU1", "Big Chill"                         }
            , { "AY19", "20"                         }
            , { "AU0", "Small Chill"                         }
            , { "AY18", "19"                         }
            , { "AY17", "18"                         }
            , { "U29", "30"                         }
            , { "AY16", "17"                         }
            , { "U28", "29"                         }
            , { "AY15", "16"                         }
            , { "U27", "28"                         }
            , { "AY14", "15"                         }
            , { "U26", "27"                         }
            , { "AY13", "14"                         }
            , { "U25", "26"                         }
            , { "AY12", "13"                         }
            , { "U24", "25"                         }
            , { "AY11", "12"                         }
            , { "U23", "24"                         }
            , { "AY10", "11"                         }
            , { "U22", "23"                         }
            , { "U21", "22"                         }
            , { "U20", "21"                         }
            , { "A1", "- {0,number,####}"                         }
            , { "A0", "{0,number,####}"                         }
            , { "AT6", "Saturday"                         }
            , { "AT5", "Friday"                         }
            , { "AT4", "Thursday"                         }
            , { "O30", "31"                         }
            , { "AT3", "Wednesday"                         }
            , { "AT2", "Tuesday"                         }
            , { "AT1", "Monday"                         }
            , { "AT0", "Sunday"                         }
            , { "U19", "20"                         }
            , { "U18", "19"                         }
            , { "U17", "18"                         }
            , { "U16", "17"                         }
            , { "U15", "16"                         }
            , { "U14", "15"                         }
            , { "U13", "14"                         }
            , { "U12", "13"                         }
            , { "AM36", "New Year's Eve"                         }
            , { "U11", "12"                         }
            , { "AM35", "Moon Festival"                         }
            , { "U10", "11"                         }
            , { "AM34", "Seventh Eve"                         }
            , { "AM33", "Dragon Boat Festival"                         }
            , { "AM32", "220th day"                         }
            , { "AM31", "88th night"                         }
            , { "AM30", "Days of the Ancesters"                         }
            , { "O29", "30"                         }
            , { "O28", "29"                         }
            , { "O27", "28"                         }
            , { "O26", "27"                         }
            , { "O25", "26"                         }
            , { "O24", "25"                         }
            , { "O23", "24"                         }
            , { "AS6", "Sat"                         }
            , { "O22", "23"                         }
            , { "AS5", "Fri"                         }
            , { "O21", "22"                         }
            , { "AS4", "Thu"                         }
            , { "O20", "21"                         }
            , { "AS3", "Wed"                         }
            , { "AS2", "Tue"                         }
            , { "AS1", "Mon"                         }
            , { "AS0", "Sun"                         }
            , { "AM29", "Seasonal Divide"                         }
            , { "AM28", "Season's Day"                         }
            , { "AM27", "New Year"                         }
            , { "AM26", "Herbs"                         }
            , { "AM25", "Start Of Rain Season"                         }
            , { "AM24", "Day of Soil"                         }
            , { "AM23", "Winter Arrival"                         }
            , { "AM22", "Big Snow"                         }
            , { "AM21", "Small Snow"                         }
            , { "AM20", "Winter Start"                         }
            , { "I30", "31"                         }
            , { "O19", "20"                         }
            , { "O18", "19"                         }
            , { "O17", "18"                         }
            , { "O16", "17"                         }
            , { "AR9", "10"                         }
            , { "O15", "16"                         }
            , { "AR8", "9"                         }
            , { "O14", "15"                         }
            , { "AR7", "8"                         }
            , { "O13", "14"                         }
            , { "AR6", "7"                         }
            , { "O12", "13"                         }
            , { "AR5", "6"                         }
            , { "O11", "12"                         }
            , { "AR4", "5"                         }
            , { "O10", "11"                         }
            , { "AR3", "4"                         }
            , { "AR2", "3"                         }
            , { "AR1", "2"                         }
            , { "AR0", "1"                         }
            , { "AM19", "Frost Fall"                         }
            , { "AM18", "Cold Dew"                         }
            , { "AM17", "Fall Split"                         }
            , { "I29", "30"                         }
            , { "AM16", "White Dew"                         }
            , { "I28", "29"                         }
            , { "AM15", "Chu Shu"                         }
            , { "I27", "28"                         }
            , { "AM14", "Fall Start"                         }
            , { "I26", "27"                         }
            , { "AM13", "Big Heat"                         }
            , { "I25", "26"                         }
            , { "AM12", "Small Heat"                         }
            , { "I24", "25"                         }
            , { "AM11", "Summer Arrival"                         }
            , { "I23", "24"                         }
            , { "AM10", "Mon Chung (Grain Plant)"                         }
            , { "I22", "23"                         }
            , { "I21", "22"                         }
            , { "I20", "21"                         }
            , { "AQ9", "You"                         }
            , { "AQ8", "Shen"                         }
            , { "AQ7", "Wei"                         }
            , { "AQ6", "Wu"                         }
            , { "AQ5", "Si"                         }
            , { "AQ4", "Chen"                         }
            , { "AQ3", "Mao"                         }
            , { "AQ2", "Yin"                         }
            , { "AQ1", "Chou"                         }
            , { "AQ0", "Zi"                         }
            , { "C30", "Chong Yang"                         }
            , { "I19", "20"                         }
            , { "I18", "19"                         }
            , { "I17", "18"                         }
            , { "I16", "17"                         }
            , { "I15", "16"                         }
            , { "I14", "15"                         }
            , { "I13", "14"                         }
            , { "I12", "13"                         }
            , { "I11", "12"                         }
            , { "I10", "11"                         }
            , { "AP9", "Gui"                         }
            , { "AP8", "Ren"                         }
            , { "AP7", "Xin"                         }
            , { "AP6", "Geng"                         }
            , { "C29", "New Year's Eve"                         }
            , { "AP5", "Ji"                         }
            , { "C28", "Moon Festival"                         }
            , { "AP4", "Wu"                         }
            , { "C27", "Seventh Eve"                         }
            , { "AP3", "Din"                         }
            , { "C26", "Dragon Boat Festival"                         }
            , { "AP2", "Bing"                         }
            , { "C25", "Lantern Festival Makha Bucha"                         }
            , { "AP1", "Yi"                         }
            , { "C24", "New Year"                         }
            , { "AP0", "Jia"                         }
            , { "C23", "Winter Arrival"                         }
            , { "C22", "Big Snow"                         }
            , { "C21", "Small Snow"                         }
            , { "C20", "Winter Start"                         }
            , { "AOL", "{0} L"                         }
            , { "AO9", "Month 10"                         }
            , { "AO8", "Month 9"                         }
            , { "AO7", "Month 8"                         }
            , { "AO6", "Month 7"                         }
            , { "C19", "Frost Fall"                         }
            , { "AO5", "Month 6"                         }
            , { "C18", "Cold Dew"                         }
            , { "AO4", "Month 5"                         }
            , { "C17", "Fall Split"                         }
            , { "AO3", "Month 4"                         }
            , { "C16", "White Dew"                         }
            , { "AO2", "Month 3"                         }
            , { "C15", "Chu Shu"                         }
            , { "AO1", "Month 2"                         }
            , { "C14", "Fall Start"                         }
            , { "AO0", "Month 1"                         }
            , { "C13", "Big Heat"                         }
            , { "C12", "Small Heat"                         }
            , { "C11", "Summer Arrival"                         }
            , { "C10", "Mon Chung (Grain Plant)"                         }
            , { "AM9", "Shiao Man (Small Full)"                         }
            , { "AM8", "Summer Start"                         }
            , { "AM7", "Grain Rain"                         }
            , { "AM6", "Ching-Ming (Tomb-Sweeping)"                         }
            , { "AM5", "Spring Split"                         }
            , { "AM4", "Awake"                         }
            , { "AM3", "Rain"                         }
            , { "AM2", "Spring Start"                         }
            , { "AM1", "Big Chill"                         }
            , { "AM0", "Small Chill"                         }
            , { "AL9", "10"                         }
            , { "AL8", "9"                         }
            , { "AL7", "8"                         }
            , { "AL6", "7"                         }
            , { "AL5", "6"                         }
            , { "AL4", "5"                         }
            , { "AL3", "4"                         }
            , { "AL2", "3"                         }
            , { "AL1", "2"                         }
            , { "AL0", "1"                         }
            , { "AK1", "- {0,number,####}"                         }
            , { "AK0", "{0,number,####}"                         }
            , { "AH30", "31"                         }
            , { "DO11", "Phalguni"                         }
            , { "DO10", "Magha"                         }
            , { "AJ9", "10"                         }
            , { "AJ8", "9"                         }
            , { "AJ7", "8"                         }
            , { "AJ6", "7"                         }
            , { "AH29", "30"                         }
            , { "AJ5", "6"                         }
            , { "AH28", "29"                         }
            , { "AJ4", "5"                         }
            , { "AH27", "28"                         }
            , { "AJ3", "4"                         }
            , { "AH26", "27"                         }
            , { "AJ2", "3"                         }
            , { "AH25", "26"                         }
            , { "AJ1", "2"                         }
            , { "AH24", "25"                         }
            , { "AJ0", "1"                         }
            , { "AH23", "24"                         }
            , { "AH22", "23"                         }
            , { "AH21", "22"                         }
            , { "AH20", "21"                         }
            , { "BB13", "Thai"                         }
            , { "BB12", "Taiwanese Min Guo"                         }
            , { "BB11", "Korean Dangi"                         }
            , { "BB10", "Korean Lunar"                         }
            , { "AH19", "20"                         }
            , { "AH18", "19"                         }
            , { "AH17", "18"                         }
            , { "AH16", "17"                         }
            , { "AH15", "16"                         }
            , { "AI1", "- {0,number,####}"                         }
            , { "AH14", "15"                         }
            , { "AI0", "{0,number,####}"                         }
            , { "AH13", "14"                         }
            , { "AH12", "13"                         }
            , { "AH11", "12"                         }
            , { "AH10", "11"                         }
            , { "AH9", "10"                         }
            , { "AH8", "9"                         }
            , { "AH7", "8"                         }
            , { "AH6", "7"                         }
            , { "AH5", "6"                         }
            , { "AH4", "5"                         }
            , { "AH3", "4"                         }
            , { "AH2", "3"                         }
            , { "AH1", "2"                         }
            , { "AH0", "1"                         }
            , { "AG1", "- {0,number,####}"                         }
            , { "AG0", "{0,number,####}"                         }
            , { "AU29", "New Year's Eve"                         }
            , { "AU28", "Moon Festival"                         }
            , { "AU27", "Seventh Eve"                         }
            , { "AU26", "Dragon Boat Festival"                         }
            , { "AU25", "Budda's Birthday"                         }
            , { "AU24", "New Year"                         }
            , { "AU23", "Winter Arrival"                         }
            , { "AU22", "Big Snow"                         }
            , { "AU21", "Small Snow"                         }
            , { "AU20", "Winter Start"                         }
            , { "AF0", "Buddha"                         }
            , { "AU19", "Frost Fall"                         }
            , { "AE9", "10"                         }
            , { "AU18", "Cold Dew"                         }
            , { "AE8", "9"                         }
            , { "AU17", "Fall Split"                         }
            , { "AE7", "8"                         }
            , { "AU16", "White Dew"                         }
            , { "AE6", "7"                         }
            , { "AU15", "Chu Shu"                         }
            , { "AE5", "6"                         }
            , { "AU14", "Fall Start"                         }
            , { "AE4", "5"                         }
            , { "AU13", "Big Heat"                         }
            , { "AE3", "4"                         }
            , { "AU12", "Small Heat"                         }
            , { "AE2", "3"                         }
            , { "AU11", "Summer Arrival"                         }
            , { "AE1", "2"                         }
            , { "AU10", "Mon Chung (Grain Plant)"                         }
            , { "AE0", "1"                         }
            , { "AD1", "- {0,number,####}"                         }
            , { "AD0", "{0,number,####}"                         }
            , { "AO11", "Month 12"                         }
            , { "AO10", "Month 11"                         }
            , { "AC6", "Saturday"                         }
            , { "AC5", "Friday"                         }
            , { "AC4", "Thursday"                         }
            , { "AC3", "Wednesday"                         }
            , { "AC2", "Tuesday"                         }
            , { "AC1", "Monday"                         }
            , { "AC0", "Sunday"                         }
            , { "AB6", "Sat"                         }
            , { "AB5", "Fri"                         }
            , { "AB4", "Thu"                         }
            , { "AB3", "Wed"                         }
            , { "AB2", "Tue"                         }
            , { "AB1", "Mon"                         }
            , { "AB0", "Sun"                         }
            , { "DD29", "30"                         }
            , { "DD28", "29"                         }
            , { "DD27", "28"                         }
            , { "DD26", "27"                         }
            , { "DD25", "26"                         }
            , { "DD24", "25"                         }
            , { "DD23", "24"                         }
            , { "DD22", "23"                         }
            , { "Z9", "10"                         }
            , { "DD21", "22"                         }
            , { "Z8", "9"                         }
            , { "DD20", "21"                         }
            , { "Z7", "8"                         }
            , { "Z6", "7"                         }
            , { "Z5", "6"                         }
            , { "Z4", "5"                         }
            , { "Z3", "4"                         }
            , { "Z2", "3"                         }
            , { "Z1", "2"                         }
            , { "Z0", "1"                         }
            , { "AA5", "J6"                         }
            , { "AA4", "J5"                         }
            , { "AA3", "J4"                         }
            , { "AA2", "J3"                         }
            , { "AA1", "J2"                         }
            , { "AA0", "J1"                         }
            , { "DD19", "20"                         }
            , { "DD18", "19"                         }
            , { "E11", "Month 12"                         }
            , { "DD17", "18"                         }
            , { "E10", "Month 11"                         }
            , { "DD16", "17"                         }
            , { "DD15", "16"                         }
            , { "DD14", "15"                         }
            , { "DD13", "14"                         }
            , { "Y", "Invalid date specified in Emperor.dat:"                         }
            , { "DD12", "13"                         }
            , { "DD11", "12"                         }
            , { "DD10", "11"                         }
            , { "D", "{0}"                         }
            , { "X3", "HeiSei {0,number,####}"                         }
            , { "X2", "ShouWa {0,number,####}"                         }
            , { "X1", "TaiShou {0,number,####}"                         }
            , { "X0", "MeiJi {0,number,####}"                         }
            , { "DT6", "Saturday"                         }
            , { "DT5", "Friday"                         }
            , { "DT4", "Thursday"                         }
            , { "DT3", "Wednesday"                         }
            , { "DT2", "Tuesday"                         }
            , { "DT1", "Monday"                         }
            , { "DT0", "Sunday"                         }
            , { "W6", "Saturday"                         }
            , { "W5", "Friday"                         }
            , { "W4", "Thursday"                         }
            , { "W3", "Wednesday"                         }
            , { "W2", "Tuesday"                         }
            , { "W1", "Monday"                         }
            , { "W0", "Sunday"                         }
        };

        /**
         * ListResourceBundle calls this when it first builds its lookup map, so what this returns
         * at that moment is what every later getString and getObject call sees. The static array
         * is returned as it is, not a copy, so all instances of this class share the same rows.
         * The outer array is final, but its rows can still be changed in place. A change made
         * before the first lookup would reach the bundle's map, and one made after it would not.
         * Patterns such as "'{0}'\nMMMM' {1}, {2}'" follow SimpleDateFormat quoting: the quoted
         * parts stay literal and MMMM stands for the full month name.
         */
        public Object[][] getContents() {
                return contents;
        }
}
