/*
 * Static helpers with no shared state, in four groups. Log wrappers tag every message through
 * runtimeTag. Small Android checks cover connectivity and target SDK. Compose-side factories build
 * and register transport objects. Float-array neural-network primitives work on flat row-major
 * buffers with channels last, and a Status is converted to an ApiException. The tensor functions
 * return new arrays, except relu and addBias, which change their input in place.
 */
package app.checkout;

import a1.e_2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.q_2;
import androidx.activity.s_2;
import androidx.compose.ui.platform.m0_2;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

import ads.binder.ExperimentFlag;

import java.util.Arrays;
import java.util.List;

import s0.h_2;
import s0.m2_2;

import u4.e0_2;
import u4.l_2;
import u4.w;

import w4.d_2;
import w4.j_2;
import w4.o_2;
import w4.p_2;

public final class TensorOps {
   /**
    * The flag value is cast to String, so a flag holding any other type throws ClassCastException;
    * null and "" are skipped.
    */
   public static void addIfNotEmpty(List list, ExperimentFlag experimentFlag) {
      String stringValue = (String) experimentFlag.getValue();
      if (!TextUtils.isEmpty(stringValue)) {
         list.add(stringValue);
      }
   }

   /**
    * Wrapping arg in its own array makes it a single format argument even when arg is itself an
    * Object[], which varargs would otherwise spread.
    */
   public static void logDebug(String tag, String format, Object arg) {
      Log.d(runtimeTag(tag), String.format(format, new Object[]{arg}));
   }

   public static void logDebugArgs(String tag, String format, Object... args) {
      Log.d(runtimeTag(tag), String.format(format, args));
   }

   public static void logError(String tag, String message, Throwable error) {
      Log.e(runtimeTag(tag), message, error);
   }

   /**
    * Uses a fixed module name, so every call shares the tag runtimeTag("CctTransportBackend").
    */
   public static void logInfo(String message) {
      Log.i(runtimeTag("CctTransportBackend"), message);
   }

   /**
    * Batch size is fixed at 1, and weight is laid out [inFeatures][outFeatures]. Example: in=2,
    * out=1, x={1,2}, weight={3,4}, bias={5} gives 1*3+2*4+5=16.
    */
   public static float[] linear(float[] x, float[] weight, float[] bias, int inFeatures, int outFeatures) {
      int batchSize = 1;
      float[] output = new float[batchSize * outFeatures];
      for (int b = 0; b < batchSize; b++) {
         for (int o = 0; o < outFeatures; o++) {
            int outIdx = b * outFeatures + o;
            output[outIdx] = 0f;
            for (int i = 0; i < inFeatures; i++) {
               output[outIdx] += x[b * inFeatures + i] * weight[i * outFeatures + o];
            }
         }
      }
      for (int b = 0; b < batchSize; b++) {
         for (int o = 0; o < outFeatures; o++) {
            output[b * outFeatures + o] += bias[o];
         }
      }
      return output;
   }
   /**
    * A null context returns true, so it counts as connected. Otherwise there must be an active
    * network that is connected or connecting.
    */
   public static boolean isNetworkConnected(Context context) {
      boolean result = true;
      if (context!=null){
         ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo!=null &&networkInfo.isConnectedOrConnecting();
      }
      return result;
   }

   /**
    * The state is built from layoutConfig.E between the composer.e and composer.M calls, which
    * rememberTransport also uses as a pair.
    */
   public static final m2_2 rememberLayoutState(l_2 layoutConfig, h_2 composer) {
      composer.e(-120375203);
      m2_2 currentState = q_2.h(layoutConfig.E, null, null, composer, 56, 2);
      composer.M();
      return currentState;
   }
   /**
    * Both the device SDK and the app's targetSdkVersion must exceed 32; for example, a device on
    * 33 with a target of 31 returns false.
    */
   public static final boolean targetsAboveApi32(Context context) {
      if (Build.VERSION.SDK_INT > 32) {
         ApplicationInfo applicationInfo = context.getApplicationContext().getApplicationInfo();
         if (applicationInfo.targetSdkVersion > 32) {
            return true;
         }
      }
      return false;
   }
   /**
    * The transport is built from a copy of options and a saver made from o_2.m and a context-bound
    * p_2. Every option is then passed to transport.v.a before composer.M.
    */
   public static final w rememberTransport(e0_2[] options, h_2 composer) {
      composer.e(-312215566);
      Context context = (Context)composer.R(m0_2.b_4);
      Object[] args = Arrays.copyOf(options, options.length);
      o_2 save = o_2.m;
      p_2 restore = new p_2(context);
      a1.p_2 defaultSaver = a1.o_2.a_5;
      w transport = (w)e_2.a(args, new a1.p_2((lu.p_2) save, (lu.l_2) restore), new w4.q_2(context), composer, 4);
      for (e0_2 option:options){
         transport.v.a(option);
      }
      composer.M();
      return transport;
   }
   /**
    * Every log helper above builds its tag through this method.
    */
   public static String runtimeTag(String module) {
      return s_2.b("TransportRuntime.", module);
   }
   /**
    * The same registration as rememberTransport, but without composition and with two fixed
    * entries in place of caller options.
    */
   public static final w createTransport(Context context) {
      w transport = new w(context);
      transport.v.a(new d_2());
      transport.v.a(new j_2());
      return transport;
   }

   /**
    * Stride 1 with no padding, over a [width][channels] layout. Width 5 with kernel 2 gives 4
    * outputs per channel. Outputs start at negative infinity so the first compare takes the input.
    * A kernel one wider than the input yields an empty array, and a wider kernel throws
    * NegativeArraySizeException.
    */
   public static float[] maxPool1d(float[] input, int inputWidth, int inputChannels, int kernelSize) {
      int outputsize = inputWidth - kernelSize +1;
      float[] output = new float[outputsize*inputChannels];
      Arrays.fill(output, Float.NEGATIVE_INFINITY);

      for (int c = 0; c < inputChannels; c++) {
         for (int i = 0; i < outputsize; i++) {
            for (int k = i; k < i + kernelSize; k++) {
               output[i * inputChannels + c] = Math.max(output[i * inputChannels + c], input[k * inputChannels + c]);
            }
         }
      }

      return output;
   }




   /**
    * Works in place on the first size elements only.
    */
   public static void relu(float[] data, int size) {
      for (int i = 0; i < size; i++) {
         if (data[i] < 0) {
            data[i] = 0.0f;
         }
      }
   }

   /**
    * Input shape is fixed at 128 positions by 64 channels, kernel is [kernelWidth][64][filters],
    * and output is [positions][filters] with stride 1 and no padding. kernelWidth 3 gives 126
    * positions. No bias is added here.
    */
   public static float[] conv1d(float[] input, float[] kernel, int kernelWidth, int filters) {
      int batchSize = 1;
      int inputWidth = 128;
      int inputChannels = 64;

      int outputWidth = inputWidth - kernelWidth + 1;
      float[] output = new float[batchSize * outputWidth * filters];

      for (int b = 0; b < batchSize; b++) {
         for (int f = 0; f < filters; f++) {
            for (int i = 0; i < outputWidth; i++) {
               float sum = 0.0f;
               for (int k = 0; k < kernelWidth; k++) {
                  for (int c = 0; c < inputChannels; c++) {
                     sum += input[b * inputWidth * inputChannels + (i + k) * inputChannels + c] * kernel[k * inputChannels * filters + c * filters + f];
                  }
               }
               output[b * outputWidth * filters + i * filters + f] = sum;
            }
         }
      }
      return output;
   }

   /**
    * Adds bias[j] to column j of each of batchSize rows, in place; the factor 1 changes nothing.
    */
   public static float[] addBias(float[] output, float[] bias, int batchSize, int numFeatures) {
      for (int i = 0; i < 1 * batchSize; i++) {
         for (int j = 0; j < numFeatures; j++) {
            output[i * numFeatures + j] += bias[j];
         }
      }
      return output;
   }
   public static float[] concat(float[] arr1, float[] arr2) {
      float[] result = new float[arr1.length + arr2.length];
      System.arraycopy(arr1, 0, result, 0, arr1.length);
      System.arraycopy(arr2, 0, result, arr1.length, arr2.length);
      return result;
   }
   /**
    * The element at (i,j,k) of [dim0][dim1][dim2] moves to (k,j,i) of [dim2][dim1][dim0]. With
    * dims 2,3,4, input index 12, which is (1,0,0), lands at output index 1.
    */
   public static float[] permute3d(float[] input, int dim0, int dim1, int dim2) {
      float[] output = new float[dim0 * dim1 * dim2];

      for (int i = 0; i < dim0; i++) {
         for (int j = 0; j < dim1; j++) {
            for (int k = 0; k < dim2; k++) {
               int inputIndex = i * (dim1 * dim2) + j * dim2 + k;
               int outputIndex = k * (dim0 * dim1) + j * dim0 + i;
               output[outputIndex] = input[inputIndex];
            }
         }
      }

      return output;
   }


   /**
    * Turns rows×cols into cols×rows. For a 2×3 input, the element at index 2, which is (0,2),
    * lands at index 2*2+0=4.
    */
   public static float[] transpose(float[] input, int rows, int cols) {
      float[] output = new float[rows * cols];
      for (int i = 0; i < rows; i++) {
         for (int j = 0; j < cols; j++) {
            int inputIdx = i * cols + j;
            int outputIdx = j * rows + i;
            output[outputIdx] = input[inputIdx];
         }
      }
      return output;
   }

   /**
    * A non-null status.o produces a ResolvableApiException; otherwise a plain ApiException is
    * returned.
    */
   public static ApiException toApiException(Status status) {
      int statPending = status.o!=null ? 1 : 0;
      return statPending != 0 ? new ResolvableApiException(status)
              : new ApiException(status);
   }


}
