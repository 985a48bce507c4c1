/*
 * Picks the constructor or method whose parameter types lie closest to a given argument signature.
 * signatureDistance sums, position by position, how many supertype or interface steps separate
 * each argument class from its parameter type. findBestMethod keeps the lowest-scoring compatible
 * candidate.
 */
package edu.obbenia.mjava.ast.factory;

import java.lang.reflect.Executable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.antlr.v4.runtime.misc.Pair;

public class ReflectionUtils {
    public static class IncompatibleSignaturesException extends ReflectiveOperationException { private static final long serialVersionUID = -4885782097786229074L; }

    /**
     * Maps primitive parameter types to the wrapper classes that boxed arguments arrive as.
     */
    private static Map<Class<?>, Class<?>> primitives;
    static {
        primitives = new HashMap<>();
        primitives.put(void.class, Integer.class);
        primitives.put(Boolean.TYPE, Boolean.class);
        primitives.put(Byte.TYPE, Byte.class);
        primitives.put(Character.TYPE, Character.class);
        primitives.put(Short.TYPE, Short.class);
        primitives.put(Integer.TYPE, Integer.class);
        primitives.put(Long.TYPE, Long.class);
        primitives.put(Float.TYPE, Float.class);
        primitives.put(Double.TYPE, Double.class);
    }

    /**
     * Throws when the lengths differ or when any argument class cannot reach its parameter type.
     * Example: an Object parameter with an Integer argument scores 2 (Integer, then Number, then
     * Object), and an int parameter with an Integer argument scores 0 through the wrapper map.
     */
    public static int signatureDistance(Class<?>[] up, Class<?>[] down) throws IncompatibleSignaturesException {
        int distance = 0;
        if(up.length != down.length)
            throw new IncompatibleSignaturesException();
        for(var i = 0; i < up.length; ++i) {
            var found = false;
            var worklist = new LinkedList<Pair<Class<?>, Integer>>();
            // breadth-first walk up the type hierarchy
            worklist.add(new Pair<Class<?>, Integer>(down[i], 0));
            while(!worklist.isEmpty()) {            
                var current = worklist.remove(0);
                found = current.a == up[i];
                if(!found && up[i].isPrimitive())
                    found = primitives.get(up[i]) == current.a;
                if(found) {
                    distance += current.b;
                    break;
                }

                // For an interface parameter, only the interfaces declared on the argument class
                // and their super-interfaces are searched, and superclasses are not visited. For
                // example, a List parameter with a Vector argument scores 1.
                if(up[i].isInterface()) {
                    for(var intf : current.a.getInterfaces())
                        worklist.add(new Pair<Class<?>, Integer>(intf, current.b + 1));
                } else {
                    var parent = current.a.getSuperclass();
                    if(parent != null)
                        worklist.add(new Pair<Class<?>, Integer>(parent, current.b + 1));
                }
            }
            if(!found)
                throw new IncompatibleSignaturesException();

        }
        return distance;
    }

    public static <T extends Executable> T findBestMethod(Iterable<T> methods, Class<?>[] sig) throws java.lang.NoSuchMethodException {
        var bestDistance = Integer.MAX_VALUE;
        T best = null;
        for(var method : methods) {
            try {
                var score = signatureDistance(method.getParameterTypes(), sig);
                // Only a strictly lower score replaces the current best, so ties keep the earliest
                // candidate in iteration order.
                if(best != null && score >= bestDistance) continue;
                bestDistance = score;
                best = method;
            } catch(IncompatibleSignaturesException ex) {
            }
        }
        // Reached when no candidate is compatible, including when the iterable is empty.
        if(best == null)
            throw new NoSuchMethodException();
        return best;
    }
}
