/*
 * Fetches grade and subject lists for a type over HTTP GET and hands each parsed body to the
 * caller's ResultCallback2. Each request method builds its URL with the matching build method and
 * tags the request with this remote instance. It relays onSuccess and onFailure unchanged, so all
 * checking of the body is left to the caller. No state is kept between calls.
 */
package com.lorrorex.courser.experience.model;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.experience.GradeListData;
import com.lorrorex.courser.bean.experience.SubjectListData;
import com.lorrorex.courser.experience.contract.SubjectGradeContract;

/**
 * @PackageName: com.lorrorex.courser.experience.model
 * @ClassName GradeSubjectRemote
 **/
public class GradeSubjectRemote implements SubjectGradeContract.Model {

  @Override
  public void requestGrades(String type, ResultCallback2<GradeListData> callback) {
    // setTag(this) links the request to this remote instance; the body is parsed as GradeListData
    // and forwarded as is.
    new GetRequest<GradeListData>(buildGradeListUrl(type), GradeListData.class)
            .setTag(this)
            .execute(new BaseDataCallback<GradeListData>() {
              @Override
              public void onFailure(GradeListData t) {
                callback.onFailure(t);
              }

              @Override
              public void onSuccess(GradeListData t) {
                callback.onSuccess(t);
              }
            });
  }

  public String buildGradeListUrl(String type){
    // type fills the grade-list endpoint template. requestGrades uses this URL.
    return String.format(ApiEndpoints.sublabelsUrlC, type);
  }

  public String buildSubjectListUrl(String type){
    // type fills the subject-list endpoint template. requestSubjects uses this URL.
    return String.format(ApiEndpoints.sublabelsUrlD, type);
  }

  @Override
  public void requestSubjects(String type, ResultCallback2<SubjectListData> callback) {
    // Same relay as requestGrades, built from the subject-list URL and parsed as SubjectListData.
    new GetRequest<SubjectListData>(buildSubjectListUrl(type), SubjectListData.class)
            .setTag(this)
            .execute(new BaseDataCallback<SubjectListData>() {
              @Override
              public void onFailure(SubjectListData t) {
                callback.onFailure(t);
              }

              @Override
              public void onSuccess(SubjectListData t) {
                callback.onSuccess(t);
              }
            });
  }
}
