// Stand-in for the YAIL runtime, com.google.youngandroid.runtime (a Kawa module in the original):
// components are named by the symbols bound in the current form's environment; values are
// coerced to the type the blocks name ('number', 'text', 'boolean', 'any') before a component's
// property is set or its method called.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleBody;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.ProcedureN;
import gnu.mapping.Symbol;
import gnu.math.DFloNum;
import gnu.math.IntNum;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class runtime extends ModuleBody implements Runnable {
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  public static Object $Stthis$Mnform$St;
  public static Object $Stthe$Mnnull$Mnvalue$St;
  public static final Procedure yail$Mnequal$Qu = new ProcedureN("yail-equal?") {
    @Override
    public Object applyN(Object[] args) {
      return isYailEqual(args[0], args[1]) ? Boolean.TRUE : Boolean.FALSE;
    }
  };

  public static void initRuntime() {
    setThisForm();
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
    return invoke(component, property, coerce(value, type, property));
  }

  public static Object getProperty$1(Object component, Object property) throws Throwable {
    return invoke(component, property);
  }

  public static Object callComponentMethod(Object component, Object method, Object args, Object types) throws Throwable {
    return invoke(component, method, coerceAll(args, types, method));
  }

  public static Object callYailPrimitive(Object procedure, Object args, Object types, Object name) throws Throwable {
    return ((Procedure) procedure).applyN(coerceAll(args, types, name));
  }

  /** Numbers from a component become the blocks' numbers; anything else is kept. */
  public static Object sanitizeComponentData(Object data) {
    if (data instanceof Float || data instanceof Double) {
      return DFloNum.make(((Number) data).doubleValue());
    }
    // Collections and other values pass through unchanged in this stub, whereas the YAIL runtime
    // turns lists into YAIL lists.
    return data instanceof Integer || data instanceof Long ? IntNum.make(((Number) data).longValue()) : data;
  }

  public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) {
    Environment globals = environment("global$Mnvar$Mnenvironment");
    return globals.isBound(name) ? globals.get(name) : defaultValue;
  }

  // The rest serve the live-development companion, where the blocks run one at a time.
  public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) {
    environment("global$Mnvar$Mnenvironment").put(name, value);
    return null;
  }

  public static Object addToCurrentFormEnvironment(Symbol name, Object value) {
    environment("form$Mnenvironment").put(name, value);
    return null;
  }

  public static Object addComponentWithinRepl(Object containerName, Object type, Object componentName, Object initThunk) throws Throwable {
    Environment components = environment("form$Mnenvironment");
    Object component = Invoke.make.apply2(type, components.get((Symbol) containerName));
    SlotSet.setField.apply3($Stthis$Mnform$St, componentName, component);
    components.put((Symbol) componentName, component);
    if (initThunk != Boolean.FALSE) {
      ((Procedure) initThunk).apply0();
    }
    return null;
  }

  private static Environment environment(String field) {
    try {
      return (Environment) SlotGet.field.apply2($Stthis$Mnform$St, field);
    } catch (Throwable thrown) {
      throw new IllegalStateException(thrown);
    }
  }

  private static Object invoke(Object component, Object member, Object... args) throws Throwable {
    Object target = environment("form$Mnenvironment").get((Symbol) component);
    for (Method method : target.getClass().getMethods()) {
      // This stub takes the first public method with the right name and argument count, so
      // overloads with equal counts are not told apart by type, unlike the YAIL runtime, which
      // leaves that choice to Kawa's invocation.
      if (method.getName().equals(member.toString()) && method.getParameterCount() == args.length) {
        Class<?>[] types = method.getParameterTypes();
        for (int i = 0; i < args.length; i++) {
          args[i] = types[i] == int.class ? ((Number) args[i]).intValue() : types[i] == float.class ? ((Number) args[i]).floatValue() : types[i] == String.class ? args[i].toString() : args[i];
        }
        try {
          return method.invoke(target, args);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new YailRuntimeError(component + " has no " + member + " taking " + args.length + " values", "No such member");
  }

  private static Object[] coerceAll(Object args, Object types, Object member) {
    Object[] values = ((LList) args).toArray();
    for (int i = 0; i < values.length; i++) {
      values[i] = coerce(values[i], ((LList) types).get(i), member);
    }
    return values;
  }

  private static Object coerce(Object value, Object type, Object member) {
    switch (type.toString()) {
      case "number": {
        Number number = toNumber(value);
        if (number != null) {
          return number;
        }
        break;
      }
      case "text":
        // Only texts, numbers and booleans become text in this stub, whereas the YAIL runtime's
        // text coercion turns any value into its printed form.
        if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean) {
          return value.toString();
        }
        break;
      case "boolean":
        if (value instanceof Boolean) {
          return value;
        }
        break;
      default:
        return value;
    }
    throw new YailRuntimeError(member + " needs a " + type + ", not " + value, "Bad argument");
  }

  private static Number toNumber(Object value) {
    if (value instanceof Number) {
      return (Number) value;
    }
    try {
      return value instanceof CharSequence ? Double.valueOf(value.toString().trim()) : null;
    } catch (NumberFormatException e) {
      return null;
    }
  }

  /** Numbers, and texts that read as numbers, compare by value; anything else by its text. */
  static boolean isYailEqual(Object a, Object b) {
    Number x = toNumber(a);
    Number y = toNumber(b);
    if (x != null && y != null) {
      return x.doubleValue() == y.doubleValue();
    }
    // Non-numbers compare by their text in this stub, so the boolean true equals the text "true",
    // unlike YAIL's yail-equal?, which compares such values with equal?.
    return String.valueOf(a).equals(String.valueOf(b));
  }
}
