package co.tallato.di;

import static org.junit.Assert.assertTrue;

import co.tallato.CustomerMobileApp;
import co.tallato.di.components.AppComponent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sun.misc.Unsafe;

/** The component the app builds fills every @Inject field of each type that it declares an inject method for. */
@RunWith(RobolectricTestRunner.class)
public class AppComponentTest extends co.tallato.AppTest {

  @Test
  public void everyInjectMethodFillsAllInjectFields() throws Exception {
    AppComponent component = CustomerMobileApp.Companion.getAppComponent();
    Field f = Unsafe.class.getDeclaredField("theUnsafe");
    f.setAccessible(true);
    Unsafe unsafe = (Unsafe) f.get(null);
    List<String> missing = new ArrayList<>();
    for (Method inject : AppComponent.class.getMethods()) {
      if (!inject.getName().equals("inject")) continue;
      Class<?> type = inject.getParameterTypes()[0];
      if (Modifier.isAbstract(type.getModifiers())) continue;
      Object target = unsafe.allocateInstance(type);
      try {
        inject.invoke(component, target);
      } catch (Exception e) {
        missing.add(type.getName() + ": " + e.getCause());
        continue;
      }
      for (Class<?> c = type; c != null; c = c.getSuperclass()) {
        for (Field field : c.getDeclaredFields()) {
          if (!field.isAnnotationPresent(Inject.class)) continue;
          field.setAccessible(true);
          if (field.get(target) == null) missing.add(type.getName() + "." + field.getName());
        }
      }
    }
    assertTrue(String.join("\n", missing), missing.isEmpty());
  }
}
