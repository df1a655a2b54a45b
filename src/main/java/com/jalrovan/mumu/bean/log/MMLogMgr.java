/*
 * Writes log lines either to Logcat or, once file logging is switched on, to a dated file through
 * java.util.logging. initLogFile must run before any file output: it clears an oversized log
 * directory and attaches a FileHandler with LogFormatter to a named Logger. If opening the file
 * throws IOException, logger stays null and file messages are dropped. log and logThrowable pick
 * their path from the useFileLog flag set by setUseFileLog, and isDebugSignature separately checks
 * the app's signing certificate.
 */
package com.jalrovan.mumu.bean.log;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.jalrovan.mumu.bean.util.DirType;
import com.jalrovan.mumu.bean.util.DirUtils;
import com.jalrovan.mumu.bean.util.FileUtils;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.ui.utils.DateUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.security.auth.x500.X500Principal;

public class MMLogMgr {

    /**
     * Only a true result is cached; while it is false, every call reads the package signatures
     * again.
     */
    private static boolean debugChecked = false;
    private static final X500Principal debugCertPrincipal = new X500Principal("CN=Android Debug,O=Android,C=US");

    public static boolean isDebugSignature(Context context) {
        if (debugChecked) {
            return debugChecked;
        }

        // Any failure, such as an unparsable certificate, is swallowed and the cached false is
        // returned.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : packageInfo.signatures) {
                CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
                X509Certificate cert = (X509Certificate) certFactory
                        .generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
                // The loop stops at the first certificate whose subject equals the debug
                // principal, so one match among several signatures is enough.
                debugChecked = cert.getSubjectX500Principal().equals(debugCertPrincipal);
                if (debugChecked) {
                    break;
                }
            }
        } catch (Exception ignored) {
        }
        return debugChecked;
    }

    private String fileName = "Log.dat";
    private boolean useFileLog = false;
    private Logger logger = null;

    /**
     * The priority is ignored and every line is written at INFO as "tag msg", so LogFormatter's
     * FINE branch is never reached from here.
     */
    private void logToFile(int priority, String tag, String msg) {
        if (null != logger)
            logger.info(String.format("%s %s", tag, msg));
    }

    public void log(int priority, String tag, String msg) {
        if (useFileLog) {
            logToFile(priority, tag, msg);
        } else {
            Log.println(priority, tag, msg);
        }
    }

    public void initLogFile(String path) {
        if (null == logger) {
            synchronized (this) {
                if (null == logger) {
                    try {
                        String logDir = DirUtils.getDirPath(DirType.DT_SD_EXT_APP_LOG);
                        // 日志目录超过10MB时清空
                        if (DirUtils.getDirSize(new File(logDir)) > maxFileSize)
                            DirUtils.deleteDir(logDir, false);
                        // The name joins the date suffix, the sanitized path and "Log.dat", so
                        // each distinct path and date gets its own file, opened in append mode
                        // below.
                        String fullpathfile = logDir + DateUtils.getDateSuffix() + FileUtils.sanitizeFileName(path) + fileName;

                        FileHandler fh = new FileHandler(fullpathfile, true);
                        fh.setEncoding("UTF-8");
                        fh.setFormatter(new LogFormatter());
                        logger = Logger.getLogger(MMLogMgr.class.getName());
                        logger.setLevel(Level.ALL);
                        logger.addHandler(fh);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private static class LogFormatter extends Formatter {
        /**
         * Cached after the first non-empty lookup and shared by all formatter instances; a null or
         * empty id is looked up again on the next record.
         */
        private static String deviceId = "";

        private String getDeviceId() {
            if (TextUtils.isEmpty(deviceId)) {
                try {
                    TelephonyManager tm = (TelephonyManager) App.appContext
                            .getSystemService(Context.TELEPHONY_SERVICE);
                    deviceId = tm.getDeviceId();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            return deviceId;
        }

        /**
         * Zero-pads to two digits, so 7 becomes "07" and 12 stays "12".
         */
        private StringBuilder appendTwoDigits(StringBuilder sb, int d) {
            if (d < 10) {
                sb.append("0");
            }
            sb.append(d);
            return sb;
        }

        private static Calendar calendar = Calendar.getInstance();

        @Override
        public String format(LogRecord record) {
            if (record.getLevel() == Level.FINE) {
                return record.getMessage() + "\n";
            }

            calendar.setTimeInMillis(record.getMillis());

            StringBuilder sb = new StringBuilder();
            sb.append("[").append(getDeviceId()).append("]");

            sb.append("[");
            appendTwoDigits(sb, calendar.get(Calendar.MONTH) + 1).append("-");
            appendTwoDigits(sb, calendar.get(Calendar.DAY_OF_MONTH)).append(" ");
            appendTwoDigits(sb, calendar.get(Calendar.HOUR_OF_DAY)).append(":");
            appendTwoDigits(sb, calendar.get(Calendar.MINUTE)).append(":");
            appendTwoDigits(sb, calendar.get(Calendar.SECOND));
            // Milliseconds are not zero-padded but followed by spaces to a width of three: 7 gives
            // ".7  " and 45 gives ".45 ", so a line reads "[id][03-05 09:04:03.7  ]:msg".
            int ms = calendar.get(Calendar.MILLISECOND);
            sb.append(".").append(ms);
            if (ms < 10) {
                sb.append("  ");
            } else if (ms < 100) {
                sb.append(" ");
            }
            sb.append("]:");

            sb.append(record.getMessage()).append("\n");

            return sb.toString();
        }
    }

    public synchronized void logThrowable(Throwable t) {
        if (useFileLog) {
            // Only the throwable's message reaches the file, not its stack trace, and the -1
            // priority is ignored by logToFile.
            logToFile(-1, "Throwable", t.getMessage());
        } else if (null != t) {
            t.printStackTrace();
        }
    }

    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes; field initializers run during construction, so
     * initLogFile always sees this value.
     */
    private long maxFileSize = 1024 * 1024 * 10;

    /**
     * Turning this on without a successful initLogFile routes messages to logToFile, which drops
     * them while logger is null.
     */
    public void setUseFileLog(boolean useFileLog) {
        this.useFileLog = useFileLog;
    }

}
