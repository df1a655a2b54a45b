/*
 * Builds readable text dumps of arbitrary objects and sends debug and error messages either to the
 * Android log or to an MMLogMgr. dump picks a handler by runtime type; collections, arrays and
 * maps recurse back into dump, and other objects are read field by field through reflection across
 * every class level. Every log call funnels into print, which prefixes the tag and checks the
 * static logger field, writing straight to Log.println until initLogger has been called. logAuto
 * and logObject build their tag from the call stack instead of taking one.
 */
package com.jalrovan.mumu.bean.log;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.jalrovan.mumu.module.app.App;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

public final class LogUtils {

    /**
     * Type checks run in the order Collection, array, Map, then reflection, so an object that is
     * both a Collection and a Map is dumped as a Collection.
     */
    public static String dump(Object obj) {
        if (null == obj) {
            return "null";
        }
        String result = "";
        if (obj instanceof Collection<?>) {
            result += dumpCollection((Collection<?>) obj);
        } else if (obj.getClass().isArray()) {
            result += dumpArray(obj);
        } else if (obj instanceof Map<?, ?>) {
            result += dumpMap((Map<?, ?>) obj);
        } else
            result += dumpObject(obj, obj.getClass());
        return result;
    }

    /**
     * Recurses to the superclass before reading this class's own fields, so inherited fields print
     * first and each level gets its own "Name {...}" wrapper, nesting as B {A {...} ...} for B
     * extends A. A level whose text is empty gets no wrapper, and recursion ends when
     * getSuperclass returns null.
     */
    private static String dumpObject(Object o, Class<?> clazz) {
        String result = "";
        if (null != o && null != clazz) {
            result += dumpObject(o, clazz.getSuperclass());
            result += dumpFields(o, clazz.getDeclaredFields());
            if (!TextUtils.isEmpty(result)) {
                result = clazz.getSimpleName() + " {" + result + "}";
            }
        }
        return result;
    }

    /**
     * Values are joined through string concatenation, so they show toString output rather than a
     * nested dump, and static fields appear because getDeclaredFields includes them; an exception
     * ends the loop but keeps the fields already appended.
     */
    private static String dumpFields(Object obj, Field[] fields) {
        String result = "";
        if (null != fields && null != obj) {
            try {
                for (Field f : fields) {
                    f.setAccessible(true);
                    result += "\n";
                    result += f.getName();
                    result += ": ";
                    result += f.get(obj);
                    result += "; ";
                }
            } catch (IllegalAccessException | RuntimeException e) {
                // A JDK class (a boxed number, say) does not open its fields to reflection.
                logThrowable(e);
            }
        }
        return result;
    }

    /**
     * Elements are labelled with their zero-based position in iteration order and separated by a
     * blank line; a null collection yields null, not text.
     */
    private static String dumpCollection(Collection<?> obj) {
        if (null != obj) {
            String result = "";
            result = obj.getClass().getSimpleName();
            result += "{";
            int index = 0;
            for (Object o : obj) {
                result += "序号";
                result += index;
                result += ": ";
                result += dump(o);
                result += "\n\n";
                index++;
            }
            result += "}";
            return result;
        } else
            return null;
    }

    private static String dumpArray(Object obj) {
        if (null != obj && obj.getClass().isArray()) {
            String result = "";
            result = obj.getClass().getSimpleName();
            result += "{";
            for (int i = 0, l = Array.getLength(obj); i < l; i++) {
                result += "序号";
                result += i;
                result += ": ";
                result += dump(Array.get(obj, i));
                result += "\n\n";
            }
            result += "}";
            return result;
        } else
            return null;
    }

    /**
     * Entries with a null key are skipped, and each key's dump is followed directly by its value's
     * dump with no separator.
     */
    private static String dumpMap(Map<?, ?> map) {
        String result = "";
        if (null != map) {
            result = map.getClass().getSimpleName();
            result += "{";
            for (Map.Entry<?, ?> e : map.entrySet()) {
                Object key = e.getKey();
                if (null != key) {
                    result += dump(key);
                    result += dump(e.getValue());
                    result += "\n\n";
                }
            }
            result += "}";
        }
        return result;
    }

    private static MMLogMgr logger = null;

    private static void print(int priority, String tag, String msg) {
        // Every tag gets the "MMLog_" prefix, so "Net" becomes "MMLog_Net" on both the file and
        // Logcat paths.
        tag = "MMLog_" + tag;
        if (logger != null) {
            logger.log(priority, tag, msg);
        } else {
            Log.println(priority, tag, msg);
        }
    }

    public static void logAuto(String msg) {
        logWithCaller(msg, 4);
    }

    // 根据调用栈生成标签：方法名_类名_调用方法名_行号_主线程ID_当前线程ID
    private static void logWithCaller(String msg, int index) {
        String tag;
        try {
            StringBuffer tagsb = new StringBuffer();
            // Frame index - 1 gives the leading method name and frame index gives the class,
            // method and line, with depth 4 matching a call made through logAuto or logObject.
            // Reading past the end of the stack throws, and the catch below uses a fixed tag
            // instead.
            tagsb.append(Thread.currentThread().getStackTrace()[index - 1].getMethodName()).append("_")
                    .append(getSimpleClassName(Thread.currentThread().getStackTrace()[index].getClassName()))
                    .append("_").append(Thread.currentThread().getStackTrace()[index].getMethodName()).append("_")
                    .append(Thread.currentThread().getStackTrace()[index].getLineNumber()).append("_M")
                    .append(Looper.getMainLooper().getThread().getId()).append("_S")
                    .append(Thread.currentThread().getId());
            tag = tagsb.toString();
        } catch (Exception e) {
            tag = "";
            tag += "autoDebug_Exception";
        }
        if (msg == null) {
            print(Log.DEBUG, tag, "null");
        } else {
            print(Log.DEBUG, tag, msg);
        }
    }

    public static void logInfo(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public synchronized static void logThrowable(Throwable t) {
        if (logger != null) {
            logger.logThrowable(t);
        } else if (null != t) {
            t.printStackTrace();
        }
    }

    /**
     * Keeps the text after the last dot, so "com.example.Outer$Inner" becomes "Outer$Inner"; null
     * or empty input yields "" and a name without a dot is returned unchanged.
     */
    public static String getSimpleClassName(String className) {
        int index;
        if (TextUtils.isEmpty(className)) {
            className = "";
        } else {
            index = className.lastIndexOf('.');
            if (index != -1) {
                className = className.substring(index + 1);
            }
        }
        return className;
    }

    public static void logObject(Object obj) {
        logWithCaller(dump(obj), 4);
    }

    public static void logError(String tag, String msg) {
        print(Log.ERROR, tag, msg);
    }

    /**
     * Each call replaces the earlier logger with a new MMLogMgr and opens its file before the
     * signature check. Only debug-signed builds switch file output on; other builds keep writing
     * to Logcat through the new manager. App.appContext must already be set.
     */
    public static void initLogger(String path) {
        logger = new MMLogMgr();
        logger.initLogFile(path);
        if (MMLogMgr.isDebugSignature(App.appContext)) {
            logger.setUseFileLog(true);
        }
    }
}
