/*
 * Action subclass without members; having no annotation, its type is "SharedAction".
 */
package de.fenbetia.rx.models;

public class SharedAction extends Action {

}
