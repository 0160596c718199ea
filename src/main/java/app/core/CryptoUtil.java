/*
 * Static SDK setup and helpers. encryptAesCbc encrypts with AES-CBC under a fresh random IV and
 * prefixes that IV to the output. init runs once: it stores the application context and config in
 * AppContextHolder, creates the crash context and crash handler, then posts a kind-0
 * DeferredAction to the main thread. scheduleTask hands a JSON crash report to the shared
 * TaskScheduler executor.
 */
package app.core;

import android.Manifest;
import android.app.Application;
import android.content.Context;

import app.install.InstallConfig;
import app.launch.DownloadInstaller;
import app.task2.CrashContextAssembly;

import crash.report.CrashHandler;
import crash.report.CrashUploadTask;

import crypto.SecureRandomUtil;


import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlinx.coroutines.internal.Symbol;

import scheduler.TaskScheduler;

import support.MainThread;

public abstract class CryptoUtil {

   /**
    * The two external-storage permissions, grouped in one array.
    */
   public static final  String[] STORAGE_PERMISSIONS = new String[] { Manifest.permission.READ_EXTERNAL_STORAGE,
          Manifest.permission.WRITE_EXTERNAL_STORAGE };

   /**
    * Set at the end of init; once true, later init calls return immediately.
    */
   public static boolean initialized;
   public static final Symbol permissionDecision = new Symbol("NO_DECISION");

  /**
  * @name: encryptAesCbc
  * @msg: 随机生成iv，并使用Aes Cbc算法进行加密
  * @param {byte[]} key 秘钥
  * @param {byte[]} data 原始数据
  * @return: 加密后的结果（包含iv的值）
  */
  public static byte[] encryptAesCbc(byte[] data, byte[] key) {
    // '\020' is octal for 16, so each call draws a new 16-byte IV.
    byte[] iv = SecureRandomUtil.generateBytes('\020');
    byte[] resultData = null;
    // Requires non-empty data, a key of at least 16 bytes and a 16-byte IV; otherwise it logs and
    // continues with an empty ciphertext.
    if (data != null && data.length != 0 && key.length >= 16 && iv.length >= 16) {
      SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
      // Each catch logs the exception and breaks out of this labeled block, leaving resultData
      // null.
      encryption: {
        String ivParameterSpec = "AES/CBC/PKCS5Padding";
        try {
          Cipher cipher = Cipher.getInstance(ivParameterSpec);
          // Mode 1 is Cipher.ENCRYPT_MODE.
          cipher.init(1, secretKey, new IvParameterSpec(iv));
          resultData = cipher.doFinal(data);
        } catch (NoSuchAlgorithmException e) {
           DownloadInstaller.log("AesCbc", "NoSuchAlgorithmException: " + e.getMessage());
           break encryption;
        } catch (NoSuchPaddingException e) {
           DownloadInstaller.log("AesCbc", "NoSuchPaddingException: " + e.getMessage());
           break encryption;
        } catch (InvalidKeyException e) {
          DownloadInstaller.log("AesCbc", "InvalidKeyException: " + e.getMessage());
          break encryption;
        } catch (InvalidAlgorithmParameterException e) {
          DownloadInstaller.log("AesCbc", "InvalidAlgorithmParameterException: " + e.getMessage());
          break encryption;
        } catch (IllegalBlockSizeException e) {
          DownloadInstaller.log("AesCbc", "IllegalBlockSizeException: " + e.getMessage());
          break encryption;
        } catch (BadPaddingException e) {
          DownloadInstaller.log("AesCbc", "BadPaddingException: " + e.getMessage());
         break encryption;
        }
      } 
    } else {
      DownloadInstaller.log("AesCbc", "cbc encrypt param is not right");
    }
    // Failures still return the IV alone, so the output is always the IV followed by the
    // ciphertext. Example: 20 bytes of plaintext pad to 32, giving 48 bytes; a failure gives 16.
    if (resultData == null) {
      resultData = new byte[0];
    }
    byte[] encryptedData = new byte[iv.length + resultData.length];
    System.arraycopy(iv, 0, encryptedData, 0, iv.length);
    System.arraycopy(resultData, 0, encryptedData, iv.length, resultData.length);
    return encryptedData;
  }


    public static synchronized void init(
            Context context,
            DeviceIdProvider deviceIdProvider,
            boolean enableCrashReport,
            boolean enableCrashHandler,
            boolean animate) {
        // Idempotent: after the first successful call, nothing below runs again.
        if (initialized) return;

        if (context == null) {
            throw new IllegalArgumentException("context must be not null.");
        }

        // An Application is kept as is; any other context is replaced by its application context,
        // so the static field does not keep a shorter-lived context.
        if (!(context instanceof Application)) {
            context = context.getApplicationContext();
        }

        Context previousContext = AppContextHolder.appContext;
        AppContextHolder.initTimestamp = System.currentTimeMillis();
        AppContextHolder.appContext = context;
        // The config is built from the normalized context and the caller's device id provider.
        AppContextHolder.appConfig = new InstallConfig(context, deviceIdProvider);

        // Created only once per process, even across repeated init attempts before initialized is
        // set.
        if (CrashContextAssembly.instance == null) {
            CrashContextAssembly.instance = new CrashContextAssembly(context);
        }

        // The handler exists if either flag is set, but the crash callback is attached only when
        // crash reporting is on.
        if (enableCrashReport || enableCrashHandler) {
            if (CrashHandler.instance == null) {
                CrashHandler.instance = new CrashHandler();
            }

            CrashHandler crashHandler = CrashHandler.instance;
            if (enableCrashReport) {
                crashHandler.crashCallback = new com.airbnb.lottie.c_2(context);
            }
        }

        // Set before posting, so a call made while the posted action is pending still returns
        // early.
        initialized = true;

        // Kind 0 with the context runs the storage and startup branch of DeferredAction on a later
        // main-thread pass, not inside init.
        MainThread.getHandler().post(new DeferredAction(0, context, animate));
    }

    /**
     * A null report does nothing. The scheduler is created once with double-checked locking, and
     * if its static executor is null the upload task is not run.
     */
    public static void scheduleTask(String jsonReport) {
        Context appContext = AppContextHolder.appContext;
        if (jsonReport != null) {
            if (TaskScheduler.instance == null) {
                synchronized(TaskScheduler.class) {
                    if (TaskScheduler.instance == null) {
                        TaskScheduler.instance = new TaskScheduler();
                    }
                }
            }
            TaskScheduler taskScheduler = TaskScheduler.instance;
            Runnable crashReportTask = new CrashUploadTask(jsonReport);
            taskScheduler.getClass();
            if (TaskScheduler.executor != null) {
                TaskScheduler.executor.execute(crashReportTask);
            }
        }
    }
}
