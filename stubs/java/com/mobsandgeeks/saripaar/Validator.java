// Stand-in: the app's fork of the Saripaar validation library (not served; the served 2.0.3 lacks the
// fork's 2-argument Validator, validationContext, setViewResolver, validateInvisibleViews and groups).
// Called members only. validate() checks the controller's fields that carry registered rule
// annotations (their @ValidateUsing rule, in the order of their sequence) and tells the listener the
// failed rules of each source, or success.
package com.mobsandgeeks.saripaar;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.mobsandgeeks.saripaar.adapter.DataAdapter;
import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Validator {

    public interface ValidationListener {
        void onValidationSucceeded();

        void onValidationFailed(List<ValidationError> errors);
    }

    /** Registered rule annotations, each with the adapters registered for it by source type. */
    private static final Map<Class<? extends Annotation>, Map<Class<?>, DataAdapter<?, ?>>> ANNOTATIONS = new HashMap<>();

    private final Object controller;
    private final Map<Class<?>, List<DataAdapter<?, ?>>> adapters = new LinkedHashMap<>();
    private final Map<Object, ViewResolver> viewResolvers = new HashMap<>();
    private final ValidationContext validationContext = new ValidationContext();
    private ValidationListener validationListener;
    private boolean validateInvisibleViews;

    /** The context is the fork's signature; rule messages take the caller's context. */
    public Validator(Object controller, Context context) {
        this.controller = controller;
    }

    public static void registerAnnotation(Class<? extends Annotation> annotation) {
        ANNOTATIONS.computeIfAbsent(annotation, a -> new HashMap<>());
    }

    public static void registerAnnotation(Class<? extends Annotation> annotation, Class<?> sourceType, DataAdapter<?, ?> adapter) {
        ANNOTATIONS.computeIfAbsent(annotation, a -> new HashMap<>()).put(sourceType, adapter);
    }

    public void registerAdapter(Class<?> sourceType, DataAdapter<?, ?> adapter) {
        adapters.computeIfAbsent(sourceType, t -> new ArrayList<>()).add(adapter);
    }

    public void setValidationListener(ValidationListener validationListener) {
        this.validationListener = validationListener;
    }

    public ValidationContext getValidationContext() {
        return validationContext;
    }

    public void setViewResolver(Object source, ViewResolver resolver) {
        viewResolvers.put(source, resolver);
    }

    /** The view that shows the source: its resolver's, the source itself if it is a view, else none. */
    public View resolveView(Object source) {
        ViewResolver resolver = viewResolvers.get(source);
        if (resolver != null) return resolver.resolveView(source);
        return source instanceof View ? (View) source : null;
    }

    public void validateInvisibleViews(boolean validate) {
        validateInvisibleViews = validate;
    }

    public void validate() {
        List<ValidationError> errors = new ArrayList<>();
        for (Field field : controller.getClass().getDeclaredFields()) {
            List<AnnotationRule<?, ?>> rules = rulesOf(field);
            if (rules.isEmpty()) continue;
            Object source;
            try {
                field.setAccessible(true);
                source = field.get(controller);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (source == null) continue;
            View view = resolveView(source);
            if (!validateInvisibleViews && view != null && !view.isShown()) continue;
            List<Rule> failed = new ArrayList<>();
            for (AnnotationRule<?, ?> rule : rules) {
                @SuppressWarnings("unchecked")
                Rule<Object> checked = (Rule<Object>) rule;
                if (!checked.isValid(dataOf(source, rule))) failed.add(rule);
            }
            if (!failed.isEmpty()) errors.add(new ValidationError(source, failed));
        }
        if (validationListener == null) return;
        if (errors.isEmpty()) validationListener.onValidationSucceeded();
        else validationListener.onValidationFailed(errors);
    }

    private static List<AnnotationRule<?, ?>> rulesOf(Field field) {
        List<AnnotationRule<?, ?>> rules = new ArrayList<>();
        for (Annotation annotation : field.getAnnotations()) {
            ValidateUsing validateUsing = annotation.annotationType().getAnnotation(ValidateUsing.class);
            if (validateUsing == null || !ANNOTATIONS.containsKey(annotation.annotationType())) continue;
            try {
                rules.add(validateUsing.value().getConstructor(annotation.annotationType()).newInstance(annotation));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No rule for " + annotation, e);
            }
        }
        rules.sort(Comparator.comparingInt(Rule::getSequence));
        return rules;
    }

    /** The value the rule checks, read by an adapter that gives the rule's data type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object dataOf(Object source, AnnotationRule<?, ?> rule) {
        Class<?> dataType = typeArgument(rule.getClass(), AnnotationRule.class, 1);
        Map<Class<?>, DataAdapter<?, ?>> forAnnotation = ANNOTATIONS.get(rule.mRuleAnnotation.annotationType());
        for (Map.Entry<Class<?>, DataAdapter<?, ?>> entry : forAnnotation.entrySet()) {
            if (entry.getKey().isInstance(source)) return ((DataAdapter) entry.getValue()).getData(source);
        }
        for (Map.Entry<Class<?>, List<DataAdapter<?, ?>>> entry : adapters.entrySet()) {
            if (!entry.getKey().isInstance(source)) continue;
            for (DataAdapter adapter : entry.getValue()) {
                Class<?> given = typeArgument(adapter.getClass(), DataAdapter.class, 1);
                if (dataType.isAssignableFrom(given)) return adapter.getData(source);
            }
        }
        if (source instanceof CompoundButton && dataType == Boolean.class) return ((CompoundButton) source).isChecked();
        if (source instanceof TextView && dataType == String.class) return ((TextView) source).getText().toString();
        if (source instanceof LiveData) return ((LiveData<?>) source).getValue();
        throw new IllegalStateException("No data adapter for " + source.getClass() + " and " + dataType);
    }

    /** The class given to type parameter [index] of [generic] somewhere above [type]. */
    private static Class<?> typeArgument(Class<?> type, Class<?> generic, int index) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            List<Type> supertypes = new ArrayList<>();
            supertypes.add(c.getGenericSuperclass());
            for (Type t : c.getGenericInterfaces()) supertypes.add(t);
            for (Type t : supertypes) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == generic) {
                    Type argument = ((ParameterizedType) t).getActualTypeArguments()[index];
                    if (argument instanceof ParameterizedType) argument = ((ParameterizedType) argument).getRawType();
                    return argument instanceof Class ? (Class<?>) argument : Object.class;
                }
            }
        }
        return Object.class;
    }
}
