/*
 * Persistent entry for a detailed section item, holding free-text title, institution, place,
 * start, end and description. It is tied to its section by secaoId and ordered by posicao.
 * Secao.getItensCompletos loads these rows by secao_id, highest posicao first. Saving goes through
 * salvar, which walks from item to section to curriculum before storing the item itself.
 */
package com.melbenia.resumecv.Entidades;

import persistence.DatabaseRecord;

public class ItemSecaoCompleta extends DatabaseRecord {
    String titulo;
    String instituicao;
    String local;
    String inicio;
    String fim;
    String descricao;

    /**
     * secaoId links back to the owning Secao, and posicao drives the descending sort in the
     * section's query. semFim is a separate flag: this class never ties it to fim, so setting one
     * leaves the other unchanged.
     */
    Long secaoId;
    Long posicao;
    boolean semFim;

    public String getDescricao() {
        return descricao;
    }

    public String getFim() {
        return fim;
    }

    public String getInicio() {
        return inicio;
    }

    public String getInstituicao() {
        return instituicao;
    }

    public String getLocal() {
        return local;
    }

    public Long getPosicao() {
        return posicao;
    }

    public Long getSecaoId() {
        return secaoId;
    }

    public String getTitulo() {
        return titulo;
    }

    public boolean isSemFim() {
        return semFim;
    }

    /**
     * Requires secaoId to name a stored Secao whose curriculoId names a stored Curriculo. The
     * curriculum's salvar runs first and this item's own save() runs last, the reverse of the
     * order Secao.salvar uses.
     */
    public void salvar() {
        Secao secao = DatabaseRecord.findById(Secao.class, secaoId);
        Curriculo curriculo = DatabaseRecord.findById(Curriculo.class, secao.getCurriculoId());
        curriculo.salvar();

        save();
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public void setFim(String fim) {
        this.fim = fim;
    }

    public void setInicio(String inicio) {
        this.inicio = inicio;
    }

    public void setInstituicao(String instituicao) {
        this.instituicao = instituicao;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public void setPosicao(Long posicao) {
        this.posicao = posicao;
    }

    public void setSecaoId(Long secaoId) {
        this.secaoId = secaoId;
    }

    public void setSemFim(boolean semFim) {
        this.semFim = semFim;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    @Override
    public String toString() {
        return "ItemSecaoCompleta{" +
                "titulo='" + titulo + '\'' +
                ", instituicao='" + instituicao + '\'' +
                ", local='" + local + '\'' +
                ", inicio='" + inicio + '\'' +
                ", fim='" + fim + '\'' +
                ", descricao='" + descricao + '\'' +
                ", secaoId=" + secaoId +
                ", posicao=" + posicao +
                ", semFim=" + semFim +
                '}';
    }
}
